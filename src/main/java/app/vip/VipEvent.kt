package app.vip

/** a VIP request; posted on the bus */
class VipEvent
