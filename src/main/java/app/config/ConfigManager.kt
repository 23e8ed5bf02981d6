/*
 * Keeps two configuration objects in memory, each parsed from JSON, and fills them lazily. The
 * getters first try text kept in the Fridge key-value store under "key_config_" plus the type
 * number. Only when nothing is stored do they read a bundled asset, AES-decrypt it, Base64-decode
 * it to UTF-8 JSON and store that text for later calls. fetchConfig sends the current config's
 * timestamp in a protobuf request and passes a successful, non-empty reply to saveConfig, which
 * overwrites the stored text and re-parses the matching field. The fields stay null until a getter
 * or saveConfig fills them.
 */
package app.config

import com.b.w.ep.model.proto.Cfg
import com.b.w.ep.user.OConfigData
import com.b.w.ep.user.UPersonalizedConfigData
import com.bml.common.fridge.Fridge
import app.prefs.AppContextHolder
import errors.RequestError
import json.JsonHelper
import net.NetClient
import net.NetworkSetup
import net.ProtoRequest
import net.RequestCallback
import strings.StringDecoder
import util.AesCodec
import util.Base64Codec
import logging.Logger
import java.io.BufferedReader
import java.io.InputStreamReader

object ConfigManager {
    /**
     * This is visible to Java callers as a plain field, and assigning null makes the next
     * getPersonalizedConfig call load again from the store or the asset.
     */
    @JvmField
    var personalizedConfig : UPersonalizedConfigData? = null

    @JvmStatic
    fun getPersonalizedConfig(): UPersonalizedConfigData? {
        // Only a non-null value is reused, so a null left by a failed load or parse makes the
        // whole lookup run again on the next call.
        if (personalizedConfig == null) {

            // The default of "" sends an absent key to the asset branch, and a stored value always
            // wins over the asset, even when it no longer parses.
            val cfgJson = Fridge.get("").getString(String.format("key_config_%s", Cfg.CfgType.CONFIG_PERSONALIZED_APP_VALUE), "")
            var json = ""
            if (cfgJson.isNullOrEmpty()) {
                // Nothing cached yet: read the bundled asset, decrypt and decode it
                try {
                    val sb = StringBuilder()
                    val ais = AppContextHolder.get().context.assets
                    val br = BufferedReader(InputStreamReader(ais.open("")))

                    while (true) {
                        val text = br.readLine() ?: break
                        sb.append(text)
                    }
                    br.close()
                    // Decryption yields Base64 text, which is then decoded to bytes and read as
                    // UTF-8 JSON; any exception while reading or decoding leaves json empty.
                    val decrypted = AesCodec.decodeAES(sb.toString(), AesCodec.keyFactory.buildKey(""))
                    json = Base64Codec.decode(decrypted).toString(Charsets.UTF_8)
                } catch (e: Exception) {
                }
                // The decoded text is stored before it is parsed, so later calls take the stored
                // branch even when this parse fails.
                if (json.length > 0) {
                    Fridge.get("").putString(String.format("key_config_%s", Cfg.CfgType.CONFIG_PERSONALIZED_APP_VALUE), json)
                    try {
                        personalizedConfig = JsonHelper.instance.adapter(UPersonalizedConfigData::class.java).fromJson(json)
                    } catch (e: Exception) {
                    }
                }
            } else {
                try {
                    personalizedConfig = JsonHelper.instance.adapter(UPersonalizedConfigData::class.java).fromJson(cfgJson)
                } catch (e: Exception) {
                }
            }
        }
        return personalizedConfig
    }

    @JvmField
    var outAppConfig : OConfigData? = null

    @JvmStatic
    fun getOutAppConfig():OConfigData? {
        // This follows the same lazy pattern as getPersonalizedConfig, and a null result is
        // retried on every call.
        if (outAppConfig == null) {

            val cfgJson = Fridge.get("").getString(String.format("key_config_%s", Cfg.CfgType.CONFIG_OUT_APP_BODY_VALUE), "")
            var json = ""
            if (cfgJson.isNullOrEmpty()) {
                // Nothing cached yet: read the bundled asset, decrypt it with a key built from the version code
                try {
                    val sb = StringBuilder()
                    val ais = AppContextHolder.get().context.assets
                    val br = BufferedReader(InputStreamReader(ais.open("")))

                    while (true) {
                        val text = br.readLine() ?: break
                        sb.append(text)
                    }
                    br.close()

                    // The decimal version code is the key input; for example, a version code of 42
                    // builds the AES key from the string "42".
                    val key = AppContextHolder.get().context.packageManager.getPackageInfo(AppContextHolder.get().context.packageName, 0).versionCode.toString()
                    val decrypted = AesCodec.decodeAES(sb.toString(), AesCodec.keyFactory.buildKey(key))
                    json = Base64Codec.decode(decrypted).toString(Charsets.UTF_8)
                } catch (e: Exception) {
                }
                if (json.length > 0) {
                    Fridge.get("").putString(String.format("key_config_%s", Cfg.CfgType.CONFIG_OUT_APP_BODY_VALUE), json)
                    try {
                        outAppConfig = JsonHelper.instance.adapter(OConfigData::class.java).fromJson(json)
                    } catch (e: Exception) {
                    }
                }
            } else {
                try {
                    outAppConfig = JsonHelper.instance.adapter(OConfigData::class.java).fromJson(cfgJson)
                } catch (e: Exception) {
                }
            }
        }
        return outAppConfig
    }

    @JvmStatic
    fun fetchConfig(configType: Cfg.CfgType) {
        // Loading the cached config here also fills the in-memory field as a side effect, while a
        // missing config or any other type sends 0.
        var timestamp = 0L
        when (configType) {
            Cfg.CfgType.CONFIG_PERSONALIZED_APP -> {
                timestamp = getPersonalizedConfig()?.timestamp ?: 0L
            }
            Cfg.CfgType.CONFIG_OUT_APP_BODY -> {
                timestamp = getOutAppConfig()?.timestamp ?: 0L
            }
            else -> {
                timestamp = 0L
            }
        }
        // NetClient.commonParams() goes into every request alongside the type and the timestamp.
        val cfgParams = Cfg.CfgParams.newBuilder()
            .setCommon(NetClient.commonParams())
            .setCtype(configType)
            .setTmstamp(timestamp)
            .build()

        val request = ProtoRequest(":1443/v1/app/cfg", cfgParams, Cfg.CfgResp::class.java, object : RequestCallback<Cfg.CfgResp> {
            override fun onError(error: RequestError?) {
                Logger.e(
                    Logger.TAG,
                    "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$configType${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$error"
                )
            }

            override fun onSuccess(response: Cfg.CfgResp) {
                // Both a zero code and a non-empty cfg string are required; anything else is only
                // logged and leaves the stored config and fields untouched.
                if (response.code == 0 && response.data.cfg.length > 0) {
                    Logger.i(
                        Logger.TAG,
                        "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$configType${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${response.data}"
                    )
                    saveConfig(configType,response.data.cfg)
                } else {
                    Logger.e(
                        Logger.TAG,
                        "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$configType${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${response.code}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${response.msg}"
                    )
                }

            }
        })

        NetworkSetup.prepare()
        NetClient.getInstance().enqueue(request)
    }

    @JvmStatic
    fun saveConfig(configType:Cfg.CfgType,json:String) {
        // An empty string is ignored, so neither the store nor the fields are cleared by it.
        if (json.length == 0) {
            return
        }
        // configType.number gives the same key the getters build from the *_VALUE constants, so a
        // type numbered 5 is stored as key_config_5. Types without a field are stored here but
        // never parsed.
        Fridge.get("").putString(String.format("key_config_%s", configType.number), json)

        when (configType) {
            Cfg.CfgType.CONFIG_PERSONALIZED_APP -> {
                try {
                    personalizedConfig = JsonHelper.instance.adapter(UPersonalizedConfigData::class.java).fromJson(json)
                } catch (e: Exception) {
                    // A failed parse clears the field while the unparseable text stays stored, so
                    // the getter later retries that text rather than the asset.
                    personalizedConfig = null
                }
            }
            Cfg.CfgType.CONFIG_OUT_APP_BODY -> {
                try {
                    outAppConfig = JsonHelper.instance.adapter(OConfigData::class.java).fromJson(json)
                } catch (e: Exception) {
                    outAppConfig = null
                }
            }
            else -> {
            }
        }
    }
}
