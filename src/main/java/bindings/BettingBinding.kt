package bindings

/** SubscriptionsActivity's binding: the billers list BettingActivity shows too. */
typealias BettingBinding = databinding.BettingBinding
