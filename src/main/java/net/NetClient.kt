package net

import app.prefs.AppContextHolder
import com.b.w.ep.model.proto.Cfg
import errors.RequestError
import device.DeviceId
import http.HttpRequest

/**
 * The ep module's client: a [ProtoRequest] is POSTed to the configured host + its path,
 * the answer read as its response class; the callback runs on the request thread.
 */
class NetClient private constructor() {

    fun <T> enqueue(request: ProtoRequest<T>) {
        NetworkSetup.prepare()
        NetworkSetup.executor!!.execute {
            val response = try {
                val bytes = HttpRequest.create(host() + request.path).body(request.body).execute()
                request.respClass.cast(request.respClass.getMethod("parseFrom", ByteArray::class.java).invoke(null, bytes))
            } catch (e: RequestError) {
                request.callback.onError(e)
                return@execute
            } catch (e: Exception) {
                request.callback.onError(RequestError(-1, e.toString()))
                return@execute
            }
            request.callback.onSuccess(response)
        }
    }

    companion object {
        private val client by lazy { NetClient() }

        @JvmStatic
        fun getInstance(): NetClient = client

        /** The host from the EpConfig the app started with, else the setting (this machine). */
        @JvmStatic
        fun host(): String = AppContextHolder.get().epConfig.host ?: System.getProperty("app.ep.host", "http://127.0.0.1")

        @JvmStatic
        fun commonParams(): Cfg.CommonParams {
            val config = AppContextHolder.get().epConfig
            return Cfg.CommonParams.newBuilder()
                .setDeviceId(DeviceId.get())
                .setPkgName(config.pkgName ?: AppContextHolder.get().context.packageName)
                .setChannel(config.channel ?: "")
                .setAppKey(config.appKey ?: "")
                .build()
        }
    }
}
