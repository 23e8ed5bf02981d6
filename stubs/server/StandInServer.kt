package server

import com.b.w.ep.model.proto.Cfg
import com.b.w.ui.core.proto.Common
import com.b.w.ui.core.proto.FirstTask
import com.b.w.ui.core.proto.GetPaymentPolicy
import com.b.w.ui.core.proto.PrePay
import com.b.w.ui.core.proto.Response
import com.b.w.ui.core.proto.RewardAmount
import com.b.w.ui.core.proto.RewardAmountPre
import com.b.w.ui.core.proto.UserVipInfo
import com.b.w.ui.core.proto.Withdraw
import com.google.protobuf.Any
import com.google.protobuf.ByteString
import com.google.protobuf.Message
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import http.HttpRequest
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Base64
import java.util.UUID
import java.util.concurrent.Executors
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * Stand-in for the app's own backend, which can't be had: a JDK HttpServer on 127.0.0.1.
 * The app hides its URL paths (they decode to blanks), so requests are told apart by what they carry:
 * a protobuf body names its message in the X-Message-Type header; a form body is a report (ad statistics,
 * user info); a bodiless GET asks for the server time. Per device (the common parameters' device id) it keeps
 * a coin balance, the videos reported, the days it was seen, the first-task status, VIP info and the withdraw items
 * left; task reports credit coins and count a video, pre-pay and withdraw take coins, refused when the balance is
 * short or the item's needs (videos, days) are not met.
 * Settings: system properties stub.port (default 1443) and stub.clockOffsetMs (the server clock's lead
 * over this machine's clock, default 0).
 */
class StandInServer(private val port: Int, private val clockOffsetMs: Long = 0L) {

    class Account {
        var balance = 0L
        var videos = 0
        val days = HashSet<Long>()
        var firstTaskOpen = true
        var vipType = NON_VIP_TYPE
        var vipExpireTime = 0L
        val itemsLeft = HashMap<String, Int>()
        val reports = ArrayList<Map<String, String>>()
    }

    /** A withdraw item: its flag, the cash it pays (in fen), the coins it costs, how many there are, the videos and days it needs. */
    class Item(val flag: String, val cash: Int, val coin: Int, val stock: Int, val needVideos: Int, val needDays: Int)

    private val accounts = HashMap<String, Account>()
    private val startedAt = now() / 1000
    private val secret = UUID.randomUUID().toString().toByteArray()
    private var server: HttpServer? = null

    val items = listOf(Item("item_1", 30, 3000, 2, 0, 1), Item("item_2", 100, 10000, 3, 2, 1), Item("item_3", 500, 50000, 5, 5, 2))

    fun now(): Long = System.currentTimeMillis() + clockOffsetMs

    @Synchronized
    fun account(deviceId: String): Account = accounts.getOrPut(deviceId) {
        Account().also { account -> items.forEach { account.itemsLeft[it.flag] = it.stock } }
    }

    fun start(): StandInServer {
        val http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        http.createContext("/") { exchange -> exchange.use { handle(it) } }
        http.executor = Executors.newCachedThreadPool()
        http.start()
        server = http
        return this
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun handle(exchange: HttpExchange) {
        val body = exchange.requestBody.readBytes()
        val type = exchange.requestHeaders.getFirst(HttpRequest.MESSAGE_HEADER)
        val contentType = exchange.requestHeaders.getFirst("Content-Type").orEmpty()
        try {
            when {
                type != null -> reply(exchange, 200, answer(type, body), "application/x-protobuf")
                contentType.startsWith("application/x-www-form-urlencoded") ->
                    reply(exchange, 200, report(parseForm(String(body))).toByteArray(), "application/json")
                body.isEmpty() && exchange.requestMethod == "GET" ->
                    reply(exchange, 200, "{\"data\":{\"timestamp\":${now() / 1000}}}".toByteArray(), "application/json")
                else -> reply(exchange, 400, ByteArray(0), "text/plain")
            }
        } catch (e: Exception) {
            reply(exchange, 400, e.toString().toByteArray(), "text/plain")
        }
    }

    private fun reply(exchange: HttpExchange, status: Int, bytes: ByteArray, contentType: String) {
        exchange.responseHeaders.set("Content-Type", contentType)
        exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
    }

    private fun parseForm(text: String): Map<String, String> = text.split('&').filter { it.isNotEmpty() }.associate {
        val parts = it.split('=', limit = 2)
        URLDecoder.decode(parts[0], "UTF-8") to URLDecoder.decode(parts.getOrElse(1) { "" }, "UTF-8")
    }

    /**
     * A form report, kept. Its field names are hidden strings in the app, one blank name, so it carries only its last
     * value: the user-info report's is the device id, answered with that device's balance under the name the app reads
     * it by (blank as well). A report that names no device kept here (the local-cash report's last value is the cash)
     * is answered without a body.
     */
    @Synchronized
    private fun report(params: Map<String, String>): String {
        account("").reports.add(params)
        val device = params.values.firstNotNullOfOrNull { accounts[it] } ?: return "{\"code\":1,\"msg\":\"no device named\"}"
        return "{\"code\":0,\"body\":{\"content\":\"{\\\"\\\":${device.balance}}\"}}"
    }

    @Synchronized
    private fun answer(type: String, body: ByteArray): ByteArray = when (type) {
        Cfg.CfgParams::class.java.name -> config(Cfg.CfgParams.parseFrom(body)).toByteArray()
        GetPaymentPolicy.GetPaymentPolicyReq::class.java.name -> {
            val req = GetPaymentPolicy.GetPaymentPolicyReq.parseFrom(body)
            ok(GetPaymentPolicy.GetPaymentPolicyResp.newBuilder().setCode(0)
                .setContent(Base64.getEncoder().encodeToString(policy(account(req.common)).toByteArray())).build())
        }
        PrePay.PrePayReq::class.java.name -> ok(prePay(PrePay.PrePayReq.parseFrom(body)))
        Withdraw.WithdrawReq::class.java.name -> withdraw(Withdraw.WithdrawReq.parseFrom(body))
        UserVipInfo.UserVipInfoReq::class.java.name -> {
            val account = account(UserVipInfo.UserVipInfoReq.parseFrom(body).common)
            ok(UserVipInfo.UserVipInfoResp.newBuilder().setUserType(account.vipType).setExpireTime(account.vipExpireTime).build())
        }
        FirstTask.GetFirstTaskStatusReq::class.java.name -> {
            val account = account(FirstTask.GetFirstTaskStatusReq.parseFrom(body).common)
            ok(FirstTask.GetFirstTaskStatusResp.newBuilder().setStatus(if (account.firstTaskOpen) 1 else 0).build())
        }
        RewardAmount.TaskReportRequest::class.java.name -> {
            val req = RewardAmount.TaskReportRequest.parseFrom(body)
            val account = account(req.common)
            val amount = maxOf(1L, req.pr / 100)
            account.balance += amount
            account.videos++
            account.firstTaskOpen = false
            ok(RewardAmount.RewardAmountResponse.newBuilder()
                .addRd(RewardAmount.RewardData.newBuilder().setAmount(amount)).build())
        }
        RewardAmountPre.TaskReportPreRequest::class.java.name -> {
            val req = RewardAmountPre.TaskReportPreRequest.parseFrom(body)
            account(req.common).reports.add(mapOf("task" to req.taskNo, "slot" to req.slotid.toString()))
            ok(null)
        }
        else -> envelope(404, "unknown message $type", null)
    }

    private fun account(common: Common.CommonInfo): Account =
        account(common.deviceId).also { it.days.add(now() / DAY_MS) }

    private fun meetsNeeds(account: Account, item: Item) = account.videos >= item.needVideos && account.days.size >= item.needDays

    /** The config newer than the one the app holds, or an empty one when the app's is current. */
    private fun config(params: Cfg.CfgParams): Cfg.CfgResp {
        val json = when (params.ctype) {
            Cfg.CfgType.CONFIG_PERSONALIZED_APP ->
                "{\"tmstamp\":$startedAt,\"hb\":{\"sw\":1,\"ktm\":60,\"cron_cnt\":3,\"crontm_max\":600,\"crontm_min\":60}," +
                    "\"lg\":{\"sw\":1,\"profl\":{\"sw\":1},\"ad\":{\"sw\":1},\"ustart\":{\"sw\":1},\"actn\":{\"sw\":1}," +
                    "\"ltl\":{\"sw\":1,\"end\":0,\"cron\":[60,300]}},\"base\":{\"forkps\":0}}"
            Cfg.CfgType.CONFIG_OUT_APP_BODY ->
                "{\"tmstamp\":$startedAt,\"gcfg\":{\"sw\":1,\"fintt\":60,\"intt\":300,\"hmict\":0}}"
            else -> return Cfg.CfgResp.newBuilder().setCode(1).setMsg("unknown config type").build()
        }
        val data = if (params.tmstamp < startedAt) json else ""
        return Cfg.CfgResp.newBuilder().setCode(0).setMsg("ok").setData(Cfg.CfgData.newBuilder().setCfg(data)).build()
    }

    private fun policy(account: Account): String = buildString {
        append("{\"coin\":").append(account.balance).append(",\"list\":[")
        items.forEachIndexed { index, item ->
            if (index > 0) append(',')
            append("{\"coin\":").append(item.coin).append(",\"remain\":").append(account.itemsLeft[item.flag])
            append(",\"additional\":{\"flag\":\"").append(item.flag).append("\",\"viewCount\":").append(account.videos)
            append(",\"needViewCount\":").append(item.needVideos).append(",\"loginDay\":").append(account.days.size)
            append(",\"needLoginDays\":").append(item.needDays)
            append(",\"canWithDraw\":").append(account.balance >= item.coin && meetsNeeds(account, item)).append("}}")
        }
        append("],\"updateTime\":\"").append(now() / 1000).append("\"}")
    }

    private fun prePay(req: PrePay.PrePayReq): PrePay.PrePayRsp {
        val account = account(req.common)
        val item = items.firstOrNull { it.flag == req.flag }
        val left = item?.let { account.itemsLeft[it.flag] } ?: 0
        if (item == null || left <= 0 || account.balance < item.coin || !meetsNeeds(account, item)) {
            return PrePay.PrePayRsp.newBuilder().setCode(1).build()
        }
        account.balance -= item.coin
        account.itemsLeft[item.flag] = left - 1
        val tradeNo = UUID.randomUUID().toString().replace("-", "")
        val signTime = now() / 1000
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(secret, "HmacSHA256")) }
        val signature = mac.doFinal("$tradeNo|${req.amount}|$signTime".toByteArray())
        return PrePay.PrePayRsp.newBuilder().setCode(0).setSignature(ByteString.copyFrom(signature))
            .setSignTime(signTime).setOutTradeNo(tradeNo).setTotal(req.amount).build()
    }

    private fun withdraw(req: Withdraw.WithdrawReq): ByteArray {
        val account = account(req.common)
        if (req.price <= 0 || account.balance < req.price) {
            return envelope(BALANCE_SHORT, "balance short", Withdraw.WithdrawResp.newBuilder().setBalance(account.balance).build())
        }
        account.balance -= req.price
        return ok(Withdraw.WithdrawResp.newBuilder().setBalance(account.balance).build())
    }

    private fun ok(data: Message?): ByteArray = envelope(200, "ok", data)

    private fun envelope(code: Int, msg: String, data: Message?): ByteArray {
        val builder = Response.CommonResponse.newBuilder().setCode(code).setMsg(msg)
        if (data != null) builder.setData(Any.pack(data))
        return builder.build().toByteArray()
    }

    companion object {
        const val NON_VIP_TYPE = 4
        const val BALANCE_SHORT = 600001
        const val DAY_MS = 86_400_000L

        private var running: StandInServer? = null

        /** Starts the stand-in once per process, on the port of the setting stub.port. */
        @JvmStatic
        @Synchronized
        fun ensureStarted(): StandInServer = running ?: StandInServer(
            System.getProperty("stub.port", "1443").toInt(),
            System.getProperty("stub.clockOffsetMs", "0").toLong()
        ).start().also { running = it }

        @JvmStatic
        fun main(args: Array<String>) {
            val server = ensureStarted()
            println("stand-in server listening on http://127.0.0.1:${System.getProperty("stub.port", "1443")}")
            Thread.currentThread().join()
            server.stop()
        }
    }
}
