/*
 * Binds BaseCallback to Any as a concrete subtype without members.
 */
package app.wallet.withdraw

import callback.BaseCallback

class ObjectType: BaseCallback<Any>()
