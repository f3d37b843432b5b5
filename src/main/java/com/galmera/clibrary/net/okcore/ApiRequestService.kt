/*
 * Single shared HTTP client for the reward backend. Every call goes through send, which POSTs the
 * body map as JSON to the manifest base URL plus a path, with the device id as a header. It parses
 * the reply envelope on the OkHttp thread, then calls success or failure on the main thread. Inner
 * connector classes group the endpoints by feature. requestConfig also saves variant, notice and
 * module switches for later reads. app must be set before first use.
 */
package com.galmera.clibrary.net.okcore

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import com.galmera.clibrary.cache.KvStore
import com.galmera.clibrary.core.connector.NewUserState
import com.galmera.clibrary.net.model.response.BonusPopResponse
import com.galmera.clibrary.net.model.response.BonusShowResponse
import com.galmera.clibrary.net.model.response.BubbleListPopResponse
import com.galmera.clibrary.net.model.response.BubbleResponse
import com.galmera.clibrary.net.model.response.ExtractResponse
import com.galmera.clibrary.net.model.response.PointsPrivewResponse
import com.galmera.clibrary.net.model.response.PointsRedTakeMoreResponse
import com.galmera.clibrary.net.model.response.RewardTaskResponse
import com.galmera.clibrary.net.model.response.SignListResponse
import com.galmera.clibrary.net.model.response.WalletResponse
import com.galmera.clibrary.net.model.response.WithDrawlsResponse
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.mod.`is`.ModuleId
import com.mod.`is`.ModuleManager
import com.pu.una.RxCallback
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.io.IOException
import java.lang.reflect.Type
import java.util.UUID
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class ApiRequestService private constructor() {

    companion object {
        /**
         * KvStore keys for config and login state; the variant and notice keys are also read
         * outside this class.
         */
        const val KEY_VARIANT = "config_variant"
        const val KEY_NOTICE = "config_notice"
        const val KEY_LOGGED_IN = "user_logged_in"
        private const val KEY_DEVICE = "device_id"

        /**
         * Must be assigned before any request or deviceId read, because lateinit throws if it is
         * read while unset.
         */
        @SuppressLint("StaticFieldLeak")
        lateinit var app: Context

        /**
         * Created on first access and shared by all callers; Kotlin's default lazy is
         * synchronized.
         */
        val INSTANCES by lazy { ApiRequestService() }
    }

    private val client = OkHttpClient()
    private val gson = Gson()
    private val main = Handler(Looper.getMainLooper())
    private val store get() = KvStore.Companion.instance

    /**
     * Read once from the api_base_url application metadata; the !! throws if it is absent. Paths
     * are appended with no separator, so a base ending in api/ plus config gives api/config.
     */
    private val baseUrl by lazy {
        app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA)
            .metaData.getString("api_base_url")!!
    }

    /**
     * Uses ANDROID_ID if it is non-empty, else a saved id, else a new random UUID that is saved so
     * later runs reuse it.
     */
    val deviceId: String by lazy {
        Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()
            .ifEmpty { store.getString(KEY_DEVICE, "") }
            .ifEmpty { UUID.randomUUID().toString().also { store.putString(KEY_DEVICE, it) } }
    }

    val userConnector = UserConnector()
    val signConnector = SignConnector()
    val goldsConnector = GoldsConnector()
    val cashConnector = CashConnector()
    val evenlopeConnector = EvenlopeConnector()
    val bubbleConnector = BubbleConnector()

    /**
     * Reply envelope: code 0 means success with the payload in data; otherwise msg carries the
     * reason.
     */
    private class Reply(val code: Int, val msg: String?, val data: JsonElement?)

    /**
     * The TypeToken keeps T's full generic type, so a list such as List<WalletResponse> is parsed
     * into its element type.
     */
    internal inline fun <reified T> post(
        path: String, body: Map<String, Any?>, noinline success: (T) -> Unit, noinline failure: (String) -> Unit
    ) = send(path, body, object : TypeToken<T>() {}.type, success, failure)

    /**
     * Success is decided by the envelope code alone; the HTTP status code is not checked.
     */
    internal fun <T> send(path: String, body: Map<String, Any?>, type: Type, success: (T) -> Unit, failure: (String) -> Unit) {
        val request = Request.Builder().url(baseUrl + path).header("X-Device", deviceId)
            .post(gson.toJson(body).toRequestBody("application/json; charset=utf-8".toMediaType())).build()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // Network errors reach failure with the exception message, or its string form when
                // the message is null.
                main.post { failure(e.message ?: e.toString()) }
            }

            override fun onResponse(call: Call, response: Response) {
                // runCatching turns an empty body, bad JSON or a read error into null, which then
                // goes to failure; use closes the response either way.
                val reply = runCatching { response.use { gson.fromJson(it.body!!.string(), Reply::class.java) } }.getOrNull()
                main.post {
                    // For example, code 0 with data calls success with the data parsed as T; code
                    // 1 with msg x calls failure with x; a reply without msg uses the HTTP status
                    // message.
                    if (reply != null && reply.code == 0) success(gson.fromJson(reply.data, type))
                    else failure(reply?.msg ?: response.message)
                }
            }
        })
    }

    /**
     * Wraps a request as a suspend call that resumes with the parsed data, or with fallback on any
     * failure, so callers get a value instead of an error.
     */
    private suspend inline fun <reified T> await(path: String, fallback: T): T =
        suspendCoroutine { continuation -> post<T>(path, emptyMap(), { continuation.resume(it) }, { continuation.resume(fallback) }) }

    /**
     * Saves variant and notice, blank when absent, then sets each module switch the reply names;
     * modules it omits keep their state. The raw JSON goes to callback.success, and failures go to
     * failed with code -1.
     */
    fun requestConfig(callback: RxCallback) = post<JsonObject>("config", emptyMap(), {
        store.putString(KEY_VARIANT, it.get("variant")?.asString.orEmpty())
        store.putString(KEY_NOTICE, it.get("notice")?.asString.orEmpty())
        val modules = it.getAsJsonObject("modules")
        ModuleId.values().forEach { id -> modules?.get(id.name)?.let { on -> ModuleManager.setModuleEnable(id, on.asBoolean) } }
        callback.success(it.toString())
    }, { callback.failed("-1", it) })

    suspend fun walletList(fallback: List<WalletResponse>): List<WalletResponse> = await("wallet/list", fallback)

    suspend fun extractList(): List<ExtractResponse> = await("extract/list", emptyList())

    fun submitExtract(success: (ExtractResponse) -> Unit, failure: (String) -> Unit) =
        post("extract/submit", emptyMap(), success, failure)

    fun submitWithdraw(id: Long, queryId: String, success: (ExtractResponse) -> Unit, failure: (String) -> Unit) =
        post("wallet/withdraw", mapOf("id" to id, "queryId" to queryId), success, failure)

    /**
     * Both results are ignored. A map in params is sent as a JSON object, while a string is sent
     * as a JSON string.
     */
    fun track(event: String, params: Any) = post<JsonElement>("event", mapOf("event" to event, "params" to params), {}, {})

    inner class UserConnector {
        // Sends the login flag and package name, then saves the reply's loggedIn value before
        // calling success; the reply must contain loggedIn.
        fun connect(login: Boolean, context: Context, success: () -> Unit, failure: (String) -> Unit) =
            post<JsonObject>("user/connect", mapOf("login" to login, "package" to context.packageName), {
                store.putBoolean(KEY_LOGGED_IN, it.get("loggedIn").asBoolean)
                success()
            }, failure)
    }

    inner class SignConnector {
        fun requestSignList(success: (SignListResponse) -> Unit, failure: (String) -> Unit = {}) =
            post("sign/list", emptyMap(), success, failure)

        fun requestSignIn(id: Long, success: (RewardTaskResponse) -> Unit, failure: (String) -> Unit) =
            post("sign/in", mapOf("id" to id), success, failure)

        fun requestSignDouble(id: Long, success: (RewardTaskResponse) -> Unit, failure: (String) -> Unit) =
            post("sign/double", mapOf("id" to id), success, failure)
    }

    inner class GoldsConnector {
        fun requestPointsPreview(success: (PointsPrivewResponse) -> Unit, failure: (String) -> Unit) =
            post("points/preview", emptyMap(), success, failure)

        fun requestRewardTime(kind: NewUserState, success: (RewardTaskResponse) -> Unit, failure: (String) -> Unit) =
            post("task/time", mapOf("kind" to kind.name), success, failure)

        fun requestTaskReward(kind: NewUserState, taskId: Long, success: (RewardTaskResponse) -> Unit, failure: (String) -> Unit) =
            post("task/reward", mapOf("kind" to kind.name, "taskId" to taskId), success, failure)
    }

    inner class CashConnector {
        fun requestBonusPopList(success: (List<BonusPopResponse>) -> Unit, failure: (String) -> Unit) =
            post("bonus/pop", emptyMap(), success, failure)

        fun requestBonusShow(success: (BonusShowResponse) -> Unit, failure: (String) -> Unit) =
            post("bonus/show", emptyMap(), success, failure)

        /**
         * ExtractRefreshTask sends id 0 with all set to true; PopGoldClickListener sends a view's
         * id with all set to false.
         */
        fun requestTakeCash(cashId: Int, all: Boolean, success: (BonusShowResponse) -> Unit, failure: (String) -> Unit) =
            post("bonus/take", mapOf("id" to cashId, "all" to all), success, failure)

        fun requestRedCash(success: (WithDrawlsResponse) -> Unit, failure: (String) -> Unit) =
            post("cash/red", emptyMap(), success, failure)

        fun requestBonusExtract(cash: Double, success: (BonusShowResponse) -> Unit, failure: (String) -> Unit) =
            post("bonus/extract", mapOf("cash" to cash), success, failure)
    }

    inner class EvenlopeConnector {
        fun requestNewUserReward(success: (RewardTaskResponse) -> Unit, failure: (String) -> Unit) =
            post("envelope/newuser", emptyMap(), success, failure)

        fun requestRedPacket(taskId: Long?, success: (BubbleResponse) -> Unit, failure: (String) -> Unit) =
            post("envelope/open", mapOf("taskId" to taskId), success, failure)

        fun requestNewUserOffer(success: (RewardTaskResponse) -> Unit, failure: (String) -> Unit) =
            post("envelope/offer", emptyMap(), success, failure)
    }

    inner class BubbleConnector {
        fun requestBubbleList(success: (List<BubbleListPopResponse>) -> Unit, failure: (String) -> Unit) =
            post("bubble/list", emptyMap(), success, failure)

        /**
         * MainFragment sends ecpm 0 and clear true, with the red-packet flag taken from the bubble
         * type.
         */
        fun requestCollectBubble(
            taskId: Long, ecpm: Int, clear: Boolean, isRedPacket: Boolean,
            success: (BubbleResponse) -> Unit, failure: (String) -> Unit
        ) = post("bubble/collect", mapOf("taskId" to taskId, "ecpm" to ecpm, "clear" to clear, "isRedPacket" to isRedPacket), success, failure)

        fun requestTakeMore(taskId: Long, success: (PointsRedTakeMoreResponse) -> Unit, failure: (String) -> Unit) =
            post("bubble/more", mapOf("taskId" to taskId), success, failure)
    }
}
