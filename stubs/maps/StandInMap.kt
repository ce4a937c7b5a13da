// Stand-in for Google's map renderer, which comes from Google Play services and is missing on this
// host. Installed by the Robolectric configuration (build/test-resources/robolectric.properties):
// ShadowMapsCreator hands play-services-maps this creator instead of the one it would load from
// Play services. The map it makes draws nothing; it reports itself loaded, takes camera updates,
// markers and circles, and lets the host tap it (StandInMap.tap).
package com.jaldeto.stubs.maps

import android.content.Context
import android.graphics.Point
import android.os.Binder
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.internal.zzcc
import com.google.android.gms.maps.internal.zzf
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.VisibleRegion
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.lang.reflect.Method
import java.lang.reflect.Proxy

/** Hands play-services-maps the stand-in creator where it would ask Play services for one. */
@Implements(zzcc::class, isInAndroidSdk = false)
class ShadowMapsCreator {
    companion object {
        @JvmStatic
        @Implementation
        fun zza(context: Context, renderer: MapsInitializer.Renderer?): zzf = StandInMap.creator
    }
}

/**
 * Camera updates come from the stand-in's factory even before a map view has asked for the
 * creator: here the screen's first camera update can run before its MapView is created.
 */
@Implements(CameraUpdateFactory::class, isInAndroidSdk = false)
class ShadowCameraUpdateFactory {
    companion object {
        @JvmStatic
        @Implementation
        fun zzb(): ICameraUpdateFactoryDelegate = StandInMap.creator.zze()
    }
}

object StandInMap {
    /** What the app placed on the last map made: markers (title, position) and circles. */
    val markers = mutableListOf<MarkerOptions>()
    val circles = mutableListOf<CircleOptions>()
    var camera = CameraPosition(LatLng(0.0, 0.0), 2f, 0f, 0f)
        private set
    private var listeners = mutableMapOf<String, Any>()

    /** The host's tap on the map at [point]: the map's click listener gets it, as from a finger. */
    fun tap(point: LatLng) = call(listeners["setOnMapClickListener"], point)

    // Every delegate is a proxy of the library's own interface; `answer` gives the calls it knows,
    // the rest do nothing and return the type's zero value.
    private fun <T> stand(type: Class<T>, answer: (Method, Array<Any?>) -> Any? = { _, _ -> Unit }): T {
        val binder = Binder()
        @Suppress("UNCHECKED_CAST")
        return Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { self, m, a ->
            val args = a ?: emptyArray()
            when (m.name) {
                "equals" -> self === args[0]
                "hashCode" -> System.identityHashCode(self)
                "toString" -> "StandIn(${type.simpleName})"
                "asBinder" -> binder
                else -> answer(m, args).takeUnless { it == Unit || m.returnType == Void.TYPE } ?: zero(m.returnType)
            }
        } as T
    }

    private fun zero(t: Class<*>): Any? = when (t) {
        java.lang.Boolean.TYPE -> false
        java.lang.Integer.TYPE -> 0
        java.lang.Float.TYPE -> 0f
        java.lang.Double.TYPE -> 0.0
        java.lang.Long.TYPE -> 0L
        IObjectWrapper::class.java -> ObjectWrapper.wrap<Any>(Unit)
        else -> null
    }

    /** Calls the method of a library callback (an AIDL interface with obfuscated names). */
    private fun call(callback: Any?, vararg args: Any?, name: String? = null) {
        var c: Class<*>? = callback?.javaClass
        while (c != null) {
            c.interfaces.flatMap { it.methods.asList() }
                .firstOrNull { it.name == (name ?: it.name) && it.name.startsWith("zz") && it.parameterCount == args.size }
                ?.let { it.invoke(callback, *args); return }
            c = c.superclass
        }
    }

    /** A camera update, kept inside the library's CameraUpdate until the map applies it. */
    private fun update(change: (CameraPosition) -> CameraPosition) = ObjectWrapper.wrap(change)

    private val cameraFactory = stand(com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate::class.java) { m, a ->
        when (m.name) {
            "newCameraPosition" -> update { a[0] as CameraPosition }
            "newLatLng" -> update { c -> CameraPosition(a[0] as LatLng, c.zoom, c.tilt, c.bearing) }
            "newLatLngZoom" -> update { c -> CameraPosition(a[0] as LatLng, a[1] as Float, c.tilt, c.bearing) }
            "newLatLngBounds", "newLatLngBoundsWithSize" ->
                update { c -> CameraPosition((a[0] as LatLngBounds).center, c.zoom, c.tilt, c.bearing) }
            "zoomTo" -> update { c -> CameraPosition(c.target, a[0] as Float, c.tilt, c.bearing) }
            "zoomIn" -> update { c -> CameraPosition(c.target, c.zoom + 1, c.tilt, c.bearing) }
            "zoomOut" -> update { c -> CameraPosition(c.target, c.zoom - 1, c.tilt, c.bearing) }
            else -> update { it }
        }
    }

    // Bitmap descriptors only carry what they were made from; nothing is drawn.
    private val bitmapFactory = stand(com.google.android.gms.internal.maps.zzk::class.java) { _, a ->
        ObjectWrapper.wrap<Any>(a.firstOrNull() ?: Unit)
    }

    val creator: zzf = stand(zzf::class.java) { m, a ->
        when (m.returnType) {
            com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate::class.java -> cameraFactory
            com.google.android.gms.internal.maps.zzk::class.java -> bitmapFactory
            com.google.android.gms.maps.internal.IMapViewDelegate::class.java ->
                mapView(ObjectWrapper.unwrap<Context>(a[0] as IObjectWrapper))
            else -> Unit
        }
    }

    private fun mapView(context: Context): Any {
        markers.clear(); circles.clear(); listeners = mutableMapOf()
        camera = CameraPosition(LatLng(0.0, 0.0), 2f, 0f, 0f)
        val map = googleMap()
        val view = FrameLayout(context)
        return stand(com.google.android.gms.maps.internal.IMapViewDelegate::class.java) { m, a ->
            when (m.name) {
                "getView" -> ObjectWrapper.wrap(view)
                "getMap" -> map
                "getMapAsync" -> call(a[0], map)
                else -> Unit
            }
        }
    }

    private fun move(change: Any?) {
        @Suppress("UNCHECKED_CAST")
        camera = (ObjectWrapper.unwrap<Any>(change as IObjectWrapper) as (CameraPosition) -> CameraPosition)(camera)
        call(listeners["setOnCameraMoveListener"])
        call(listeners["setOnCameraIdleListener"])
    }

    private fun googleMap(): Any {
        val flags = mutableMapOf<String, Boolean>()
        val ui = stand(com.google.android.gms.maps.internal.IUiSettingsDelegate::class.java)
        val projection = stand(com.google.android.gms.maps.internal.IProjectionDelegate::class.java) { m, _ ->
            val t = camera.target
            when (m.name) {
                "fromScreenLocation" -> t
                "toScreenLocation", "toScreenLocationWithAltitude" -> ObjectWrapper.wrap(Point())
                "getVisibleRegion" -> VisibleRegion(t, t, t, t, LatLngBounds(t, t))
                else -> Unit
            }
        }
        return stand(com.google.android.gms.maps.internal.IGoogleMapDelegate::class.java) { m, a ->
            val n = m.name
            when {
                n == "getCameraPosition" -> camera
                n == "getUiSettings" -> ui
                n == "getProjection" -> projection
                n == "getMaxZoomLevel" -> 21f
                n == "getMinZoomLevel" -> 2f
                n == "moveCamera" || n == "animateCamera" -> move(a[0])
                // The cancelable callback's onFinish is zzc (zzb is onCancel).
                n.startsWith("animateCameraWith") -> { move(a[0]); call(a.last(), name = "zzc") }
                n == "addMarker" -> marker(a[0] as MarkerOptions)
                n == "addCircle" -> circle(a[0] as CircleOptions)
                n == "setOnMapLoadedCallback" -> a[0]?.let { cb -> Handler(Looper.getMainLooper()).post { call(cb) } }
                n.startsWith("setOn") -> a[0]?.let { listeners[n] = it } ?: listeners.remove(n)
                n.startsWith("set") && a.size == 1 && a[0] is Boolean -> flags[n.removePrefix("set")] = a[0] as Boolean
                n.startsWith("is") -> flags[n.removePrefix("is")] ?: false
                n == "setMapStyle" -> true
                n == "clear" -> { markers.clear(); circles.clear() }
                else -> Unit
            }
        }
    }

    // The library's marker and circle delegates (obfuscated names of play-services-maps 19.2.0):
    // Marker.remove = zzo, setTitle = zzA; Circle.remove = zzn. Positions come from the options.
    private fun marker(options: MarkerOptions): Any {
        markers += options
        return stand(com.google.android.gms.internal.maps.zzaj::class.java) { m, a ->
            when {
                m.returnType == LatLng::class.java -> options.position
                a.size == 1 && a[0] is LatLng -> options.position(a[0] as LatLng)
                m.name == "zzA" -> options.title(a[0] as String?)
                m.name == "zzo" -> markers.remove(options)
                else -> Unit
            }
        }
    }

    private fun circle(options: CircleOptions): Any {
        circles += options
        return stand(com.google.android.gms.internal.maps.zzn::class.java) { m, a ->
            when {
                m.returnType == LatLng::class.java -> options.center
                a.size == 1 && a[0] is LatLng -> options.center(a[0] as LatLng)
                m.name == "zzn" -> circles.remove(options)
                else -> Unit
            }
        }
    }
}
