package app.netinfo

/**
 * The ways the SNR of the serving cell can be read, as a remote SnrConfig names them: from the
 * cell snapshot or the signal listener (the "_10" forms scale the value by ten), or not at all.
 */
object RangeUtils {
    val modes = setOf("snapshot", "snapshot_10", "listener", "listener_10", "ignore")
}
