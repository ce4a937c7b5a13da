/*
 * Shows a map on which tapping a point selects it, draws a circle of adjustable radius around it
 * and asks the view model for shelters with that point and radius, then plots the returned
 * shelters as markers. MapsScreen owns the selected point and the radius in saveable state, deals
 * with the coarse-location permission and drives every camera animation. The view model's uiState
 * reaches the content through BaseScaffold as data carrying location, shelters and the permission
 * flag. Map clicks, radius changes and the my-location button travel back up as callbacks that
 * update that state and call the model. MapsScreenContent layers the map, a shelter-count button
 * and the radius slider, while MyGoogleMaps draws the markers and the circle.
 */
package com.jaldeto.android.ui.screens.maps

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.Log
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pets
import androidx.compose.material3.Icon
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Slider
import androidx.compose.material3.SmallFloatingActionButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.SphericalUtil
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.Circle
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapType
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState
import com.google.maps.android.compose.rememberCameraPositionState
import com.jaldeto.android.R
import com.jaldeto.android.domain.model.Shelters
import com.jaldeto.android.ui.ScreenAppTheme
import com.jaldeto.android.ui.commons.PermissionRequestEffect
import com.jaldeto.android.ui.screens.commons.scaffold.BaseScaffold
import com.jaldeto.android.ui.theme.red
import java.text.DecimalFormat

@Composable
fun MapsScreen(
    modifier: Modifier = Modifier,
    model: MapsViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    var isPermissionGranted = false

    LaunchedEffect(Unit) {
        isPermissionGranted = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }
    // Definir la solicitud de permiso cuando la pantalla cargue
    if(isPermissionGranted){
        model.onPermissionAccept()
    }else{
        // PermissionRequestEffect gets the coarse-location permission and a callback, and only a
        // granted result reaches model.onPermissionAccept.
        PermissionRequestEffect(Manifest.permission.ACCESS_COARSE_LOCATION) { isGranted ->
            if (isGranted) {
                // Permiso concedido, realiza las operaciones necesarias
                model.onPermissionAccept()
            } else {
                // Permiso denegado: the model is not told the permission was granted
            }
        }
    }
    val uiState by model.uiState.collectAsState()
    // The tapped point, or null when nothing is selected. While it is null the slider, the circle
    // and the azure marker are hidden. It is kept with rememberSaveable so it survives a
    // configuration change.
    var userClickedMarkerPosition by rememberSaveable { mutableStateOf<LatLng?>(null) }
    // Radius in kilometres. It starts at 0.5, the same value as the slider's lower bound, so the
    // first circle drawn is 500 m.
    var circleRadiusKm by rememberSaveable { mutableDoubleStateOf(0.5) }
    val cameraPositionState = rememberCameraPositionState()

    // Reruns whenever the selected point or the radius changes, and zooms the camera so the whole
    // circle fits. For example, 0.5 km becomes 500 m, the bounds span about 0.009° of latitude,
    // and the map animates for 1000 ms with 100 px of padding. A null point leaves the camera
    // where it is.
    LaunchedEffect(userClickedMarkerPosition, circleRadiusKm) {
        userClickedMarkerPosition?.let { position ->
            if (circleRadiusKm > 0) {
                val radiusMeters = circleRadiusKm * 1000
                val bounds = calculateBoundsForCircle(position, radiusMeters)
                val cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, 100)
                cameraPositionState.animate(cameraUpdate, durationMs = 1000)
            }
        }
    }
    ScreenAppTheme {
        BaseScaffold(
            uiState = uiState, contentWindowInsets = WindowInsets.safeDrawing, modifier = modifier
        ) { paddingValues, data ->
            val defaultInitialBounds = LatLngBounds(LatLng(19.80, -84.95), LatLng(23.30, -74.10))
            // Keyed on Unit, so it runs once when the scaffold content first enters composition
            // and fits the default rectangle with no padding.
            LaunchedEffect(Unit) {
                cameraPositionState.animate(CameraUpdateFactory.newLatLngBounds(defaultInitialBounds, 0))
            }
            // Recentres on each new location while keeping the current zoom, because newLatLng
            // changes only the target.
            LaunchedEffect(data.location) {
                data.location?.let { cameraPositionState.animate(CameraUpdateFactory.newLatLng(it)) }
            }
            MapsScreenContent(
                modifier = Modifier.fillMaxSize(),
                location = data.location,
                shelters = data.shelters,
                isPermissionGranted = data.isPermissionGranted,
                cameraPositionState = cameraPositionState,
                onMapClick = { newPosition ->
                    if (data.isPermissionGranted) {
                        // Shelters are fetched only with permission, but the tap is always
                        // recorded, so the circle and slider still appear without it.
                        model.getShelters(newPosition, circleRadiusKm)
                    }
                    userClickedMarkerPosition = newPosition
                },
                onRadiusChange = { km ->
                    circleRadiusKm = km
                    userClickedMarkerPosition?.let { model.getShelters(it, km) }
                },
                onDialogDetailsShow = { newPosition ->
                    userClickedMarkerPosition = newPosition
                },
                selectedPosition = userClickedMarkerPosition,
                circleCenter = userClickedMarkerPosition,
                circleRadius = circleRadiusKm * 1000,
                radiusKm = circleRadiusKm,
                onMapLoaded = {
                    if (data.isPermissionGranted) {
                        // The initial load is asked of the model only once permission is known to
                        // be granted.
                        model.onMapLoaded()
                    }
                },
                onMyLocationClick = {
                    userClickedMarkerPosition = null
                    model.onMyLocationButtonClick()
                }
            )
        }
    }
}
/**
 * Builds the smallest LatLngBounds containing the four points that lie radiusMeters away from
 * center on bearings 0°, 90°, 180° and 270°. That box encloses the drawn circle. For 500 m, the
 * north and south points sit about 0.0045° of latitude from the centre.
 */
fun calculateBoundsForCircle(center: LatLng, radiusMeters: Double): LatLngBounds {
    val north = SphericalUtil.computeOffset(center, radiusMeters, 0.0)
    val east = SphericalUtil.computeOffset(center, radiusMeters, 90.0)
    val south = SphericalUtil.computeOffset(center, radiusMeters, 180.0)
    val west = SphericalUtil.computeOffset(center, radiusMeters, 270.0)

    return LatLngBounds.builder()
        .include(north)
        .include(east)
        .include(south)
        .include(west)
        .build()
}

/**
 * Stacks the map, the shelter-count button and, when a point is selected, the radius slider in one
 * Box. It passes the map callbacks through unchanged.
 */
@Composable
private fun MapsScreenContent(
    isPermissionGranted: Boolean,
    location: LatLng?,
    shelters: List<Shelters>,
    modifier: Modifier = Modifier,
    cameraPositionState: CameraPositionState,
    selectedPosition: LatLng?,
    circleCenter: LatLng?,
    circleRadius: Double,
    radiusKm: Double,
    onRadiusChange: (Double) -> Unit,
    onMapClick: (LatLng) -> Unit,
    onDialogDetailsShow: (LatLng) -> Unit,
    onMapLoaded: () -> Unit,
    onMyLocationClick: () -> Unit
) {
    // Box draws later children on top, so the button and the slider overlay the map.
    Box(modifier = modifier) {

        // Finds the first shelter whose name matches, so with duplicate names only the first is
        // logged. Returning false lets the map keep its default marker-click handling.
        val onShelterNameClick: (String) -> Boolean = { shelterName ->
            // Lógica que deseas ejecutar cuando se hace clic en el marcador
            val currentShelter = shelters.firstOrNull { it.name == shelterName }
            if (currentShelter != null) {
                Log.d("Show Dialog", currentShelter.name)
            }
            false // Devuelve true si has manejado el clic y no deseas abrir la ventana de información
        }
        MyGoogleMaps(
            modifier = modifier.fillMaxSize(),
            cameraPositionState = cameraPositionState,
            onShelterNameClick = onShelterNameClick,
            location = location,
            shelters = shelters,
            circleCenter = circleCenter,
            radiusMeters = circleRadius,
            selectedPosition = selectedPosition,
            isPermissionGranted = isPermissionGranted,
            onMapClick = { newPosition ->

                onMapClick(newPosition)
            },
            onMapLoaded = { onMapLoaded() },
            onMyLocationClick = { onMyLocationClick() }
        )
        // Runs on every recomposition of this content and logs the current shelter count.
        Log.d("CantShelter", shelters.size.toString())
        // Sits at the top-start corner and shows how many shelters the current list holds, next to
        // a pet icon.
        SmallFloatingActionButton(
            onClick = { print("Hello") },
            modifier = Modifier
                .padding(start = 4.dp, top = 4.dp),
            containerColor = Color.White,
            contentColor = red,
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center
            ) {
                Icon(
                    Icons.Filled.Pets, "Floating action button.",
                    modifier = Modifier.padding(start = 6.dp)
                )
                Text(
                    text = shelters.size.toString(),
                    modifier = Modifier.padding(start = 4.dp, end = 6.dp),
                    fontSize = 16.sp
                )
            }
        }
        // Slider para el radio, abajo en el centro
        if (selectedPosition != null) {
            // Transparent, shadowless surface that anchors the slider at the bottom centre across
            // the full width.
            Surface(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .padding(start = 8.dp, end = 16.dp, bottom = 16.dp),
                shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp),
                color = Color.Transparent,
                shadowElevation = 0.dp // Sin sombra
            ) {
                // Receives the radius in kilometres, not the metre value used for the circle.
                RadiusSlider(
                    modifier = Modifier.padding(start = 16.dp, end = 26.dp),
                    radiusKm = radiusKm,
                    onRadiusChange = onRadiusChange
                )
            }
        }
    }
}

/**
 * Renders the GoogleMap with its own-position marker, one marker per shelter, the selected-point
 * marker and the radius circle, all taken from the arguments.
 */
@Composable
private fun MyGoogleMaps(
    location: LatLng?,
    shelters: List<Shelters>,
    isPermissionGranted: Boolean,
    cameraPositionState: CameraPositionState,
    selectedPosition: LatLng?,
    circleCenter: LatLng?,
    radiusMeters: Double,
    modifier: Modifier = Modifier,
    onShelterNameClick: (String) -> Boolean,
    onMapClick: (LatLng) -> Unit,
    onMapLoaded: () -> Unit,
    onMyLocationClick: () -> Unit
) {
    // Keyed on isPermissionGranted, so isMyLocationEnabled follows a permission granted later.
    var mapProperties by remember(isPermissionGranted) {
        mutableStateOf(
            MapProperties(
                mapType = MapType.NORMAL,
                isMyLocationEnabled = isPermissionGranted,
            )
        )
    }
    // Remembered without a key, so these settings stay fixed for the composable's lifetime. Zoom
    // buttons are hidden while the my-location button and tilt gestures are on.
    var mapUiSettings by remember {
        mutableStateOf(
            MapUiSettings(
                zoomControlsEnabled = false,
                myLocationButtonEnabled = true,
                tiltGesturesEnabled = true,
            )
        )
    }
    // onMyLocationButtonClick returns true, which consumes the event, so the map does not move the
    // camera to the device location by itself. The screen's callback handles it instead.
    GoogleMap(
        modifier = modifier, cameraPositionState = cameraPositionState, properties = mapProperties,
        uiSettings = mapUiSettings,
        onPOIClick = { poi -> },
        onMapClick = { latLng ->
            onMapClick(latLng)
        },
        onMapLoaded = {
            onMapLoaded()
        },
        onMyLocationButtonClick = {
            // Maneja el clic en el botón de "Mi ubicación"
            onMyLocationClick()
            true
        },
        onMyLocationClick = {
        }
    ) {
        // The own-position marker shows only while no point is selected and the location is known.
        if (selectedPosition == null && location != null) {
            Marker(
                state = MarkerState(position = location),
                title = "Aquí estoy",
                snippet = "Refugios cerca de aquí",
            )
        }
        // Context is read once here and used to build each shelter's marker icon.
        val context = LocalContext.current
        // Each shelter becomes a marker at its latitude and longitude, titled with its name and
        // with its phone as the snippet. Its click goes through onShelterNameClick, whose Boolean
        // is returned to the map.
        shelters.forEach { shelter ->
            // Coloca un marcador en cada refugio
            Log.d("ShelterMap", shelter.name)
            // Crea un Marker con el LatLng del refugio
            Marker(
                state = MarkerState(position = LatLng(shelter.latitude, shelter.longitude)),
                title = shelter.name,
                snippet = shelter.phone,
                icon = bitmapDescriptorFromVector(context, R.drawable.happypetimage256), // Drawable local
                onClick = { marker ->
                    onShelterNameClick(shelter.name)
                },
            )
        }
        // The selected point gets a draggable azure pin whose snippet prints its raw coordinates.
        if (selectedPosition != null) {
            Marker(
                state = MarkerState(position = selectedPosition),
                title = "Shelter cerca de aqui",
                snippet = "Posición: ${selectedPosition.latitude}, ${selectedPosition.longitude}",
                draggable = true,
                icon = BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE),
                onInfoWindowClick = { }
            )
        }

        // The caller passes the selected point here, so the circle appears and disappears together
        // with the azure pin. radiusMeters is the radius in kilometres times 1000.
        if (circleCenter != null) {
            // Dibuja el círculo alrededor de la posición seleccionada
            Circle(
                center = circleCenter, // Coordenadas para el centro del círculo
                radius = radiusMeters, // Radio del círculo en metros
                fillColor = Color.Blue.copy(alpha = 0.2f), // Color de relleno semitransparente
                strokeColor = Color.Yellow.copy(alpha = 0.3f), // Color del borde
                strokeWidth = 5f // Grosor del borde en píxeles

            )
        }
    }
}

/**
 * Continuous slider over 0.5 to 20 km with no steps, so any fractional value is sent up. The label
 * rounds to one decimal, for example 3.47 shows "3.5 km" and 20.0 shows "20 km".
 */
@Composable
fun RadiusSlider(
    radiusKm: Double,
    onRadiusChange: (Double) -> Unit,
    modifier: Modifier = Modifier,
    minRadius: Float = 0.5f,
    maxRadius: Float = 20f
) {
    // Remembered so the formatter is not recreated on each recomposition while the slider is
    // dragged.
    val formatter = remember { DecimalFormat("#.#") }
    Column(
        modifier = modifier.width(250.dp)
    ) {
        Text(
            text = "${formatter.format(radiusKm)} km"
        )
        // Works in Float because Slider does, converting the Double radius on the way in and back
        // to Double on the way out.
        Slider(
            value = radiusKm.toFloat(),
            onValueChange = { onRadiusChange(it.toDouble()) },
            valueRange = minRadius..maxRadius,
            colors = SliderDefaults.colors(
                thumbColor = red,
                activeTrackColor = red,
                inactiveTrackColor = Color.White
            )
        )
    }
}

/**
 * Rasterises a drawable resource into a 50×50 ARGB bitmap for use as a marker icon. It returns
 * null when the resource cannot be loaded, which leaves the marker with the map's default pin.
 */
private fun bitmapDescriptorFromVector(context: Context, vectorResId: Int): BitmapDescriptor? {
    // Obtener el Drawable del recurso vectorial
    val vectorDrawable: Drawable = ContextCompat.getDrawable(context, vectorResId) ?: return null

    // Redimensionar el Drawable a 50x50 píxeles
    vectorDrawable.setBounds(0, 0, 50, 50)

    // Crear un Bitmap y dibujar el Drawable sobre él
    val bitmap = Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888)
    // The canvas draws straight into the bitmap, so drawing the drawable fills the bitmap's
    // pixels.
    val canvas = Canvas(bitmap)
    // Only the 0..50 area set by setBounds is drawn, which scales the drawable to fit the bitmap.
    vectorDrawable.draw(canvas)

    // Convertir Bitmap a BitmapDescriptor
    return BitmapDescriptorFactory.fromBitmap(bitmap)
}
