/*
 * Binds BaseCallback to Response.CommonResponse as a concrete subtype without members.
 */
package app.wallet.withdraw

import callback.BaseCallback

class CommonResponseType : BaseCallback<com.b.w.ui.core.proto.Response.CommonResponse>()
