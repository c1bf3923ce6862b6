/*
 * Event value, delivered through the ListGroupsItem callback, that asks for group roles for one
 * pin; loadGroups sends it after GetGroups.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.listgroups

public class GetGroupRoles public constructor(
    public val pin: String,
): ListGroupsItem {
	/**
	 * Equal only to another GetGroupRoles with the same pin, so a GetGroups carrying that same pin
	 * is never equal to it.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) {
			return true
		}

		if (other !is GetGroupRoles) {
			return false
		}

		if (pin != other.pin) {
			return false
		}

		return true
	}

	override fun hashCode(): Int {
		var result = pin.hashCode()
		return result
	}

	override fun toString(): String {
		return "GetGroupRoles(pin=$pin)"
	}
}
