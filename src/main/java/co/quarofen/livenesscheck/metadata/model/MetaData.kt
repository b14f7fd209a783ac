/*
 * Models device metadata: a mutable location defaulting to 0.0, 0.0, device id and name, Android
 * version and installed apps.
 */
package co.quarofen.livenesscheck.metadata.model

data class MetaData(
    var location: Location,
    val deviceId: String,
    val deviceName: String,
    val androidVersion: String,
    val installedApps: ArrayList<String>
){
    data class Location(
        val lat: Double = 0.0,
        val lng: Double = 0.0
    )
}
