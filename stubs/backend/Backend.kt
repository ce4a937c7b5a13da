// Stand-in for the servers the app can't reach here: its REST backend (LoginApiService,
// PetsApiService, SheltersApiService), the Nominatim-style geocoder (GeocodingApiService) and the
// Cloudinary image host. A small working replacement kept in memory and started from seed.json; it
// listens on 127.0.0.1 at the port of BuildConfig.API_BASE_URL and mails nothing: the verify and reset
// links go to `mailbox` and to the log.
package com.jaldeto.stubs.backend

import com.jaldeto.android.BuildConfig
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.*
import java.io.File
import java.net.InetSocketAddress
import java.net.URI
import java.net.URLDecoder
import java.time.Instant
import java.util.UUID
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlin.math.*

object Backend {
    class Http(val code: Int, message: String) : Exception(message)

    class User(
        val id: Int, var email: String, var name: String, var password: String, var role: String,
        var verified: Boolean, var shelterID: Int? = null, var imageURL: String = "",
        val createdAt: String = now(), var updatedAt: String = createdAt,
    )

    data class Mail(val to: String, val subject: String, val link: String)

    private val api = URI(BuildConfig.API_BASE_URL)
    /** Where this server serves images: seed files by name, uploads by the name it gave them. */
    val imageBase = "${api.scheme}://${api.authority}/images/"
    /** The app opens these links as deep links (ui/navigation/nav/LoginNavigation.kt). */
    const val LINK_BASE = "https://app.example/api/v1/auth/"
    /** Page size of every paged list; the app never sends one and reads it from metadata. */
    const val PER = 5
    private val dir = File("stubs/backend")

    val users = mutableMapOf<Int, User>()
    val shelters = mutableMapOf<Int, JsonObject>()
    val pets = mutableMapOf<Int, JsonObject>()
    val sessions = mutableMapOf<String, Int>()        // session token -> user id
    val verifyTokens = mutableMapOf<String, Int>()
    val resetTokens = mutableMapOf<String, Int>()
    val favorites = mutableMapOf<Int, MutableSet<Int>>() // user id -> pet ids
    val pushTokens = mutableMapOf<Int, JsonObject>()    // user id -> the FcmTokenRequest sent
    val invitationCodes = mutableSetOf<String>()
    val cities = mutableMapOf<String, Pair<Double, Double>>()
    val uploads = mutableMapOf<String, ByteArray>()
    val mailbox = mutableListOf<Mail>()
    var banners = JsonArray(emptyList())
    /** While true the image host answers 503, as when it is down. */
    @Volatile var imageHostDown = false

    /** A slow answer: a request whose URI holds [match] waits until [gate] opens (10 s at most). */
    class Slow(val match: String) { val gate = CountDownLatch(1); val arrived = CountDownLatch(1) }
    @Volatile var slow: Slow? = null
    private var nextId = 100

    private fun now() = Instant.now().toString()
    private fun token() = UUID.randomUUID().toString()
    private fun img(name: String) = if (name.contains("://")) name else imageBase + name

    /** Back to the seed: drops everything made since, sessions and mail included. */
    @Synchronized
    fun reset() {
        listOf(users, shelters, pets, sessions, verifyTokens, resetTokens, favorites, pushTokens, cities, uploads)
            .forEach { it.clear() }
        invitationCodes.clear(); mailbox.clear(); nextId = 100; imageHostDown = false; slow = null
        val seed = Json.parseToJsonElement(File(dir, "seed.json").readText()).jsonObject
        seed.arr("users").map { it.jsonObject }.forEach { u ->
            users[u.int("id")!!] = User(u.int("id")!!, u.s("email")!!, u.s("name")!!, u.s("password")!!, u.s("role")!!,
                true, u.int("shelterID"), img(u.s("imageURL") ?: ""))
            favorites[u.int("id")!!] = u.arr("favorites").map { it.jsonPrimitive.int }.toMutableSet()
        }
        seed.arr("invitationCodes").forEach { invitationCodes += it.jsonPrimitive.content }
        seed["cities"]!!.jsonObject.forEach { (k, v) -> cities[k.lowercase()] = v.jsonArray[0].jsonPrimitive.double to v.jsonArray[1].jsonPrimitive.double }
        banners = JsonArray(seed.arr("banners").map { JsonObject(it.jsonObject + ("imageUrl" to JsonPrimitive(img(it.jsonObject.s("imageUrl")!!)))) })
        seed.arr("shelters").forEach { s -> val o = s.jsonObject
            shelters[o.int("id")!!] = o.with("imageURL" to JsonPrimitive(img(o.s("imageURL") ?: "")), "createdAt" to JsonPrimitive(now()))
        }
        seed.arr("pets").forEach { p -> val o = p.jsonObject; val s = shelters[o.int("shelterID")]!!
            pets[o.int("id")!!] = o.with("images" to JsonArray(o.arr("images").map { JsonPrimitive(img(it.jsonPrimitive.content)) }),
                "lat" to s["latitude"]!!, "lon" to s["longitude"]!!, "createdAt" to JsonPrimitive(now()))
        }
    }

    /**
     * Starts listening, once per JVM. Robolectric loads this class again in each of its sandboxes;
     * the server is kept in the system properties so a later copy takes it over instead of failing
     * to bind the port.
     */
    @Synchronized
    fun start() {
        val props = System.getProperties()
        val server = props[SERVER] as? HttpServer ?: try {
            HttpServer.create(InetSocketAddress("127.0.0.1", api.port), 0)
        } catch (e: java.net.BindException) {
            throw IllegalStateException("Port ${api.port} is taken (another run?): move all three base URLs with -Dapi.base.url=… " +
                "-Dgeocoding.base.url=… -Dcloudinary.upload.prefix=…", e)
        }.apply {
            executor = Executors.newCachedThreadPool { r -> Thread(r, "backend").apply { isDaemon = true } }
            start(); props[SERVER] = this
        }
        if (props[OWNER] !== this) {
            runCatching { server.removeContext("/") }
            server.createContext("/") { handle(it) }
            props[OWNER] = this
            if (users.isEmpty()) reset()
        }
    }
    private const val SERVER = "jaldeto.backend.server"
    private const val OWNER = "jaldeto.backend.owner"

    @JvmStatic
    fun main(args: Array<String>) {
        start()
        println("Backend on ${BuildConfig.API_BASE_URL}, geocoder ${BuildConfig.GEOCODING_BASE_URL}, images ${BuildConfig.CLOUDINARY_UPLOAD_PREFIX}")
    }

    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.path
        val (code, bytes, type) = try {
            val q = (ex.requestURI.rawQuery ?: "").split('&').filter { it.isNotEmpty() }.map { it.split('=', limit = 2) }
                .groupBy({ dec(it[0]) }, { dec(it.getOrElse(1) { "" }) })
            val body = ex.requestBody.readBytes()
            slow?.takeIf { it.match in ex.requestURI.toString() }?.run { arrived.countDown(); gate.await(10, TimeUnit.SECONDS) }
            synchronized(this) {
                when {
                    path.startsWith(api.path) -> Triple(200, api(ex.requestMethod, path.removePrefix(api.path).trim('/'), q, body,
                        ex.requestHeaders.getFirst("Authorization")).toString().toByteArray(), "application/json")
                    path.startsWith(URI(BuildConfig.GEOCODING_BASE_URL).path + "search") -> Triple(200, geocode(q["city"]?.first()), "application/json")
                    path.startsWith(URI(BuildConfig.CLOUDINARY_UPLOAD_PREFIX).path + "/v1_1/") && path.endsWith("/image/upload") ->
                        Triple(200, upload(ex.requestHeaders.getFirst("Content-Type") ?: "", body), "application/json")
                    path.startsWith("/images/") -> image(path.removePrefix("/images/"))
                    else -> throw Http(404, "No route")
                }
            }
        } catch (e: Exception) {
            val h = e as? Http ?: Http(if (e is IllegalArgumentException || e is IllegalStateException) 400 else 500, e.toString())
            Triple(h.code, """{"error":true,"reason":${JsonPrimitive(h.message)}}""".toByteArray(), "application/json")
        }
        println("[backend] ${ex.requestMethod} ${ex.requestURI} -> $code")
        ex.responseHeaders.set("Content-Type", type)
        ex.sendResponseHeaders(code, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun dec(s: String) = URLDecoder.decode(s, Charsets.UTF_8)

    private fun geocode(city: String?): ByteArray {
        val c = cities[city?.trim()?.lowercase()] ?: return "[]".toByteArray()
        // Only lat and lon are returned, as strings, as Nominatim sends them. A real Nominatim
        // result carries more fields, such as display_name and boundingbox, and matches places
        // loosely, whereas this looks up an exact lower-cased city key.
        return """[{"lat":"${c.first}","lon":"${c.second}"}]""".toByteArray()
    }

    /** Cloudinary's upload call: any signature is accepted; the "file" part is kept and served back. */
    private fun upload(contentType: String, body: ByteArray): ByteArray {
        if (imageHostDown) throw Http(503, "Image host down")
        val boundary = "--" + contentType.substringAfter("boundary=", "").trim('"')
        val file = String(body, Charsets.ISO_8859_1).split(boundary)
            .firstOrNull { it.substringBefore("\r\n\r\n").contains("name=\"file\"") }
            ?: throw Http(400, "Missing file")
        val bytes = file.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
        val id = "u${nextId++}"
        val name = id + if (bytes.size > 1 && bytes[0] == 0xFF.toByte() && bytes[1] == 0xD8.toByte()) ".jpg" else ".png"
        uploads[name] = bytes
        // Cloudinary's upload reply also holds width, height, format, version and more, and its
        // url uses http while secure_url uses https. Here both point to the same /images/ address
        // on this server.
        return buildJsonObject {
            put("public_id", id); put("resource_type", "image"); put("bytes", bytes.size)
            put("url", imageBase + name); put("secure_url", imageBase + name)
        }.toString().toByteArray()
    }

    private fun image(name: String): Triple<Int, ByteArray, String> {
        val bytes = uploads[name] ?: File(dir, name).takeIf { name.matches(Regex("\\w+\\.png")) && it.isFile }?.readBytes()
            ?: throw Http(404, "No image")
        return Triple(200, bytes, if (name.endsWith(".jpg")) "image/jpeg" else "image/png")
    }

    private fun api(m: String, path: String, q: Map<String, List<String>>, raw: ByteArray, auth: String?): JsonElement {
        val body by lazy { if (raw.isEmpty()) JsonObject(emptyMap()) else Json.parseToJsonElement(raw.decodeToString()).jsonObject }
        val viewer = sessions[auth?.removePrefix("Bearer ")?.trim()]?.let(users::get)
        val me by lazy { viewer ?: throw Http(401, "Unauthorized") }
        val lat = q["lat"]?.first()?.toDoubleOrNull()
        val lon = q["lon"]?.first()?.toDoubleOrNull()
        val page = q["page"]?.first()?.toInt()
        var arg = ""
        fun on(route: String): Boolean {
            val r = route.split(' ', '/'); val a = "$m $path".split(' ', '/')
            if (r.size != a.size || r.indices.any { r[it] != "*" && r[it] != a[it] }) return false
            arg = a.last(); return true
        }
        fun petList(keep: (JsonObject) -> Boolean) =
            pets.values.filter(keep).map { petOut(it, lat, lon, viewer) }.sortedBy { it["distanceKm"]!!.jsonPrimitive.double }
        fun species(p: JsonObject, s: String?) = s.isNullOrBlank() || s == "all" || p.s("species") == s
        fun myShelter() = me.shelterID?.takeIf { it in shelters } ?: throw Http(403, "No shelter")
        fun myPet(id: Int) = (pets[id] ?: throw Http(404, "No pet")).also { if (it.int("shelterID") != myShelter()) throw Http(403, "Not your pet") }
        val ok = JsonObject(emptyMap())
        return when {
            on("POST auth/create") -> {
                val email = body.s("email")?.trim()?.lowercase() ?: throw Http(400, "Missing email")
                if (users.values.any { it.email == email }) throw Http(400, "Email already registered")
                val u = User(nextId++, email, body.s("name") ?: "", body.s("password") ?: throw Http(400, "Missing password"),
                    "pending", false, imageURL = body.s("imageURL") ?: "")
                users[u.id] = u
                val t = token(); verifyTokens[t] = u.id
                mail(email, "Verifica tu cuenta", LINK_BASE + "verify-account/" + t); ok
            }
            on("POST auth/verify-account/*") -> { users[verifyTokens.remove(arg) ?: throw Http(404, "Unknown token")]!!.verified = true; ok }
            on("POST auth/login") -> {
                val u = users.values.find { it.email == body.s("username")?.trim()?.lowercase() && it.password == body.s("password") }
                    ?: throw Http(401, "Wrong credentials")
                if (!u.verified) throw Http(403, "Account not verified")
                val t = token(); sessions[t] = u.id
                buildJsonObject { put("token", t) }
            }
            on("GET auth") -> userOut(me)
            on("POST auth/update") -> {
                me.name = body.s("name") ?: me.name; me.role = body.s("role") ?: me.role
                me.imageURL = body.s("imageUrl") ?: me.imageURL; me.updatedAt = now(); ok
            }
            on("POST auth/validate-token/*") -> { if (arg !in sessions) throw Http(404, "Unknown token"); ok }
            on("POST auth/forgot-password") -> {
                val u = users.values.find { it.email == body.s("email")?.trim()?.lowercase() } ?: throw Http(404, "Unknown email")
                val t = token(); resetTokens[t] = u.id
                mail(u.email, "Restablece tu contraseña", LINK_BASE + "reset-password/" + t); ok
            }
            on("POST auth/change-password") -> {
                val id = resetTokens[body.s("token")] ?: throw Http(404, "Unknown token")
                val pass = body.s("password")
                if (pass.isNullOrEmpty() || pass != body.s("confirmPassword")) throw Http(400, "Passwords differ")
                users[id]!!.password = pass; resetTokens.remove(body.s("token")); ok
            }
            on("POST auth/reset-password/*") -> { if (arg !in resetTokens) throw Http(404, "Unknown token"); ok }
            on("POST notifications/token") -> { pushTokens[me.id] = body; ok }
            on("GET banners") -> buildJsonObject { put("items", banners) }
            on("GET pets") -> buildJsonObject { put("items", JsonArray(petList { true })) }
            on("GET pets/shelter") -> myShelter().let { s -> buildJsonObject { put("items", JsonArray(petList { it.int("shelterID") == s })) } }
            on("GET pets/byDistance") -> paged(petList { true }, page)
            on("GET pets/species/*") -> paged(petList { species(it, arg) }, page)
            on("GET pets/byShelter/*") -> paged(petList { it.int("shelterID") == arg.toInt() }, page)
            on("GET pets/pet/*") -> petOut(pets[arg.toInt()] ?: throw Http(404, "No pet"), lat, lon, viewer)
            on("GET pets/byFilters") -> paged(petList { p ->
                listOf("types" to "species", "genders" to "gender", "sizes" to "size", "ages" to "age", "adoptionStatus" to "adoptionStatus")
                    .all { (k, f) -> q[k].isNullOrEmpty() || p.s(f) in q[k]!! } &&
                    (q["adoptionType"].isNullOrEmpty() || p.arr("adoptionType").any { it.jsonPrimitive.content in q["adoptionType"]!! }) &&
                    FLAGS.all { q[it]?.first() != "true" || p.s(it) == "true" }
            }, page)
            on("GET pets/favorites") -> {
                val fav = favorites[me.id].orEmpty(); val name = q["name"]?.first()
                paged(petList { it.int("id") in fav && species(it, q["specie"]?.first()) &&
                    (name.isNullOrBlank() || it.s("name")!!.contains(name, ignoreCase = true)) }, page)
            }
            on("POST pets/addFavorites/*") -> {
                val id = arg.toInt(); if (id !in pets) throw Http(404, "No pet")
                favorites.getOrPut(me.id) { mutableSetOf() } += id; ok
            }
            on("DELETE pets/deleteFavorites/*") -> { favorites[me.id]?.remove(arg.toInt()); ok }
            on("POST pets") -> {
                val shelter = myShelter(); val id = nextId++
                pets[id] = body.with("id" to JsonPrimitive(id), "shelterID" to JsonPrimitive(shelter), "createdAt" to JsonPrimitive(now())); ok
            }
            on("POST pets/update") -> {
                val id = body.int("id") ?: throw Http(400, "Missing id")
                pets[id] = myPet(id).with(*body.filter { it.value !is JsonNull && it.key != "shelterID" }.toList().toTypedArray()); ok
            }
            on("DELETE pets/*") -> { myPet(arg.toInt()); pets.remove(arg.toInt()); ok }
            on("GET shelters") -> JsonArray(shelters.values.map { shelterOut(it, null, null) })
            on("GET shelters/byDistance") -> {
                val radius = q["radius"]?.first()?.toDouble() ?: Double.MAX_VALUE
                paged(shelters.values.map { shelterOut(it, lat, lon) }.filter { it["distanceKm"]!!.jsonPrimitive.double <= radius }
                    .sortedBy { it["distanceKm"]!!.jsonPrimitive.double }, page)
            }
            on("GET shelters/*") -> shelterOut(shelters[arg.toInt()] ?: throw Http(404, "No shelter"), lat, lon)
            on("POST shelters") -> {
                val u = me
                if (!invitationCodes.remove(body.s("invitationCode"))) throw Http(403, "Bad invitation code")
                val id = nextId++
                shelters[id] = (body - "invitationCode").with("id" to JsonPrimitive(id), "createdAt" to JsonPrimitive(now()))
                u.shelterID = id; u.role = "shelter"; ok
            }
            on("POST shelters/update") -> {
                val id = myShelter()
                shelters[id] = shelters[id]!!.with(*(body - "invitationCode" - "id").filter { it.value !is JsonNull }.toList().toTypedArray()); ok
            }
            on("DELETE shelters/*") -> {
                if (arg.toIntOrNull() != myShelter()) throw Http(403, "Not your shelter")
                shelters.remove(me.shelterID); pets.values.removeIf { it.int("shelterID") == me.shelterID }; me.shelterID = null; ok
            }
            else -> throw Http(404, "No route $m $path")
        }
    }

    private fun mail(to: String, subject: String, link: String) {
        mailbox += Mail(to, subject, link)
        println("[backend] mail to $to: $subject: $link")
    }

    private val TEXTS = listOf("name", "age", "breed", "species", "size", "gender", "adoptionStatus", "description",
        "personality", "idealHome", "medicalCondition", "adoptionInfo")
    private val FLAGS = listOf("urgent", "oldest", "specialCare", "pair", "forgotten")

    /** Every key any of the app's pet classes reads, none null; ids as strings, which decode as Int too. */
    private fun petOut(p: JsonObject, lat: Double?, lon: Double?, viewer: User?) = buildJsonObject {
        TEXTS.forEach { put(it, p.s(it) ?: "") }
        FLAGS.forEach { put(it, p.s(it) == "true") }
        val id = p.int("id")!!; val sid = p.int("shelterID")!!
        put("id", "$id"); put("shelterID", "$sid"); putJsonObject("shelter") { put("id", "$sid") }
        put("adoptionType", JsonArray(p.arr("adoptionType")))
        put("images", JsonArray(p.arr("images"))); put("imageURLs", JsonArray(p.arr("images")))
        val pLat = p.d("lat") ?: 0.0; val pLon = p.d("lon") ?: 0.0
        put("lat", pLat); put("lon", pLon); put("latitude", pLat); put("longitude", pLon)
        val km = km(lat, lon, pLat, pLon); put("distance", km); put("distanceKm", km)
        put("isFavorite", viewer != null && id in favorites[viewer.id].orEmpty())
        put("location", shelters[sid]?.s("address") ?: "")
        put("createdAt", p.s("createdAt") ?: ""); put("updatedAt", p.s("updatedAt") ?: p.s("createdAt") ?: "")
    }

    private fun shelterOut(s: JsonObject, lat: Double?, lon: Double?) = buildJsonObject {
        s.forEach { (k, v) -> put(k, v) }
        listOf("name", "contactEmail", "phone", "address").forEach { put(it, s.s(it) ?: "") }
        put("websiteURL", s["website"] ?: JsonNull)
        put("location", s.s("address") ?: "")
        users.values.find { it.shelterID == s.int("id") }?.let { o -> putJsonObject("owner") { put("id", "${o.id}") } }
        put("distanceKm", km(lat, lon, s.d("latitude") ?: 0.0, s.d("longitude") ?: 0.0))
    }

    private fun userOut(u: User) = buildJsonObject {
        put("id", u.id); put("email", u.email); put("name", u.name); put("role", u.role); put("verified", u.verified)
        put("password", u.password); put("shelterID", u.shelterID?.toString()); put("imageURL", u.imageURL)
        put("createdAt", u.createdAt); put("updatedAt", u.updatedAt)
    }

    /** A page of PER items when the app asks for one, else everything; metadata echoes the page. */
    private fun paged(items: List<JsonObject>, page: Int?) = buildJsonObject {
        put("items", JsonArray(if (page == null) items else items.drop((page - 1) * PER).take(PER)))
        putJsonObject("metadata") { put("page", page ?: 1); put("per", if (page == null) items.size else PER); put("total", items.size) }
    }

    /** Great-circle distance in km, rounded to metres; 0 when the caller sent no position. */
    private fun km(lat: Double?, lon: Double?, lat2: Double, lon2: Double): Double {
        if (lat == null || lon == null) return 0.0
        val a = sin(Math.toRadians(lat2 - lat) / 2).pow(2) +
            cos(Math.toRadians(lat)) * cos(Math.toRadians(lat2)) * sin(Math.toRadians(lon2 - lon) / 2).pow(2)
        return (12742 * asin(sqrt(a)) * 1000).roundToInt() / 1000.0
    }

    private fun JsonObject.s(k: String) = (this[k] as? JsonPrimitive)?.takeIf { it !is JsonNull }?.content
    private fun JsonObject.int(k: String) = s(k)?.toIntOrNull()
    private fun JsonObject.d(k: String) = s(k)?.toDoubleOrNull()
    private fun JsonObject.arr(k: String) = this[k] as? JsonArray ?: JsonArray(emptyList())
    private fun Map<String, JsonElement>.with(vararg kv: Pair<String, JsonElement>) = JsonObject(this + kv + ("updatedAt" to JsonPrimitive(now())))
}
