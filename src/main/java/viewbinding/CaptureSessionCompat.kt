package viewbinding

/** FeesDetailsActivity's binding: the same toolbar and list as the fee list's. */
typealias CaptureSessionCompat = databinding.HeaderBinding
