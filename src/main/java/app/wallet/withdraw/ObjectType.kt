package app.wallet.withdraw

import types.BaseCallback

class ObjectType: BaseCallback<Any>()
