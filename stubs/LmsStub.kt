/*
 * A small stand-in for the LMS REST API that the app reaches under BuildConfig.DEFAULT_BASE_URL.
 * That server cannot be reached from these machines, so tests start this one on 127.0.0.1 instead:
 *
 *     val stub = LmsStub()              // loads stubs/lms-data.json; every instance has its own state
 *     val baseUrl = stub.start()        // "http://127.0.0.1:<port>/", give it to Retrofit
 *     ... exercise the app ...
 *     stub.requests                     // "METHOD /path?query" of every request, in order
 *     stub.user("anna@acme.test")       // the user as the stand-in now holds it
 *     stub.stop()
 *
 * It answers login, forgetPassword, updatePassword, PUT users, groups/{groupId} and my_courses.
 * Success is 200 with the ApiResponse envelope; errors carry an ErrorResponse body. All endpoints
 * except login and forgetPassword need the token issued at login as the raw Authorization header.
 */
package stubs

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

data class StubUser(
    var id: Int = 0,
    var email: String = "",
    var password: String = "",
    var firstName: String = "",
    var lastName: String = "",
    var roleId: Int = 0,
    var groupId: Int = 0,
    var companyId: Int = 0
)

data class StubGroup(val id: Int = 0, val name: String = "", val companyId: Int = 0)

/** The CompanyDetails shape, handed back as is by groups/{groupId}. */
data class StubCompany(
    val id: Int = 0,
    val companyId: Int = 0,
    val name: String = "",
    val logo: String = "",
    val domain: String = "",
    val companyDomain: String = "",
    val headerBackgroundColor: String = "",
    val headerTextColor: String = "",
    val backgroundColor: String = "",
    val buttonBackgroundColor: String = "",
    val buttonTextColor: String = "",
    val headerLogoPosition: String = "",
    val loginLogoPosition: String = "",
    val folders: Int = 0,
    val accessLimit: Int = 0,
    val registrations: Int = 0,
    val storageLimit: Int = 0,
    val isActive: Int = 0,
    val isAllowedInternalCourse: Int = 0,
    val isAllowedLeaderboard: Int = 0,
    val expiryDate: String = "",
    val createdAt: String = ""
)

/** Course rows stay in the Course shape of the data file and go back unchanged. */
private class StubData(
    val companies: List<StubCompany> = emptyList(),
    val groups: List<StubGroup> = emptyList(),
    val users: List<StubUser> = emptyList(),
    val courses: List<JsonObject> = emptyList()
)

/** An error reply: status is the HTTP status and also the ResponseCode of the body. */
private class Failure(val status: Int, message: String) : Exception(message)

class LmsStub(dataFile: File = File("stubs/lms-data.json")) {

    private val gson: Gson = GsonBuilder().serializeNulls().create()
    private val data: StubData = gson.fromJson(dataFile.readText(), StubData::class.java)
    private val tokens = HashMap<String, StubUser>()
    private var server: HttpServer? = null
    private val log = CopyOnWriteArrayList<String>()

    /** Every request received, in order, as "METHOD /path?query" with the query URL-decoded. */
    val requests: List<String> get() = log

    fun start(): String {
        val http = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        http.createContext("/") { exchange ->
            try {
                handle(exchange)
            } finally {
                exchange.close()
            }
        }
        http.start()
        server = http
        return "http://127.0.0.1:${http.address.port}/"
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    @Synchronized
    fun user(email: String): StubUser? = data.users.firstOrNull { it.email.equals(email, ignoreCase = true) }

    @Synchronized
    private fun handle(exchange: HttpExchange) {
        val rawQuery = exchange.requestURI.rawQuery
        val decoded = rawQuery?.let { runCatching { URLDecoder.decode(it, "UTF-8") }.getOrDefault(it) }
        log.add(exchange.requestMethod + " " + exchange.requestURI.path + if (decoded == null) "" else "?$decoded")
        val (status, body) = try {
            200 to route(exchange)
        } catch (e: Failure) {
            e.status to error(e.status, e.message ?: "")
        } catch (e: Exception) {
            500 to error(500, "Internal error: $e")
        }
        val bytes = gson.toJson(body).toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.set("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun route(exchange: HttpExchange): JsonObject {
        val method = exchange.requestMethod
        val path = exchange.requestURI.path
        return when {
            method == "POST" && path == "/login" -> login(body(exchange))
            method == "POST" && path == "/forgetPassword" -> forgetPassword(body(exchange))
            method == "POST" && path == "/updatePassword" -> updatePassword(authorize(exchange), body(exchange))
            method == "PUT" && path == "/users" -> updateProfile(authorize(exchange), body(exchange))
            method == "GET" && path.startsWith("/groups/") -> {
                authorize(exchange)
                company(path.removePrefix("/groups/"))
            }
            method == "GET" && path == "/my_courses" -> {
                authorize(exchange)
                myCourses(query(exchange.requestURI.rawQuery))
            }
            else -> throw Failure(404, "Not found")
        }
    }

    private fun login(body: JsonObject): JsonObject {
        val user = user(body.text("email"))
        if (user == null || user.password != body.text("password")) {
            throw Failure(401, "Invalid email or password")
        }
        val token = UUID.randomUUID().toString()
        tokens[token] = user
        val result = linkedMapOf(
            "apiToken" to token, "id" to user.id, "firstName" to user.firstName, "lastName" to user.lastName,
            "email" to user.email, "mobile" to "", "roleId" to user.roleId, "isActive" to 1,
            "loginMethod" to body.text("loginMethod"), "companyId" to user.companyId, "groupId" to user.groupId,
            "groupName" to (data.groups.firstOrNull { it.id == user.groupId }?.name ?: ""),
            "profilePicture" to "", "lastLogin" to SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date()),
            "isAllowedInternalCourse" to 0
        )
        return success("Login successful", result)
    }

    private fun forgetPassword(body: JsonObject): JsonObject {
        val email = body.text("email")
        user(email) ?: throw Failure(404, "No account found for $email")
        return success("A reset password link has been sent to $email", null)
    }

    private fun updatePassword(user: StubUser, body: JsonObject): JsonObject {
        if (body.text("oldPassword") != user.password) throw Failure(400, "Old password is incorrect")
        user.password = body.text("newPassword")
        return success("Password updated successfully", null)
    }

    private fun updateProfile(user: StubUser, body: JsonObject): JsonObject {
        user.firstName = body.text("firstName")
        user.lastName = body.text("lastName")
        val result = linkedMapOf("id" to user.id, "firstName" to user.firstName, "lastName" to user.lastName, "email" to user.email)
        return success("Profile updated", result)
    }

    private fun company(groupId: String): JsonObject {
        val group = data.groups.firstOrNull { it.id.toString() == groupId } ?: throw Failure(404, "Group not found")
        val company = data.companies.firstOrNull { it.id == group.companyId } ?: throw Failure(404, "Company not found")
        return success("Company details", company)
    }

    private fun myCourses(params: Map<String, String>): JsonObject {
        val name = params["name"].orEmpty()
        val courseId = params["courseId"].orEmpty()
        var rows = data.courses.filter { row ->
            row.text("userId") == params["userId"] &&
                (name.isEmpty() || row.getAsJsonObject("courses").text("name").contains(name, ignoreCase = true)) &&
                (courseId.isEmpty() || row.text("courseId") == courseId)
        }
        val key: ((JsonObject) -> String)? = when (params["orderByField"]) {
            "courses.name" -> { row -> row.getAsJsonObject("courses").text("name").lowercase() }
            "folder_courses.startDate" -> { row -> row.text("startDate") }
            "lessonStatus" -> { row -> row.text("lessonStatus") }
            else -> null
        }
        if (key != null) {
            val order = compareBy(key)
            rows = rows.sortedWith(if (params["orderByKeyword"].equals("desc", ignoreCase = true)) order.reversed() else order)
        }
        val page = params["page"]?.toIntOrNull()?.takeIf { it > 0 } ?: 1
        val limit = params["limit"]?.toIntOrNull()?.takeIf { it > 0 } ?: 10
        val result = JsonObject()
        result.addProperty("count", rows.size)
        result.add("rows", gson.toJsonTree(rows.drop((page - 1) * limit).take(limit)))
        return success("Courses fetched", result)
    }

    private fun authorize(exchange: HttpExchange): StubUser =
        tokens[exchange.requestHeaders.getFirst("Authorization").orEmpty()] ?: throw Failure(401, "Unauthorized")

    private fun body(exchange: HttpExchange): JsonObject {
        val text = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        return try {
            JsonParser().parse(text).takeIf { it.isJsonObject }?.asJsonObject
        } catch (e: Exception) {
            null
        } ?: throw Failure(400, "Bad request body")
    }

    private fun query(rawQuery: String?): Map<String, String> =
        rawQuery.orEmpty().split("&").filter { it.isNotEmpty() }.associate { pair ->
            val parts = pair.split("=", limit = 2)
            URLDecoder.decode(parts[0], "UTF-8") to URLDecoder.decode(parts.getOrElse(1) { "" }, "UTF-8")
        }

    private fun success(comments: String, result: Any?): JsonObject = JsonObject().apply {
        addProperty("ResponseCode", 200)
        addProperty("ResponseMessage", "Success")
        addProperty("Comments", comments)
        add("Result", if (result == null) JsonNull.INSTANCE else gson.toJsonTree(result))
    }

    private fun error(status: Int, message: String): JsonObject = JsonObject().apply {
        addProperty("ResponseCode", status)
        addProperty("ResponseMessage", message)
        addProperty("Comments", "")
    }

    private fun JsonObject.text(name: String): String {
        val value: JsonElement? = get(name)
        return if (value == null || value.isJsonNull || !value.isJsonPrimitive) "" else value.asString
    }
}
