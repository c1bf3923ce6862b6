/*
 * Lists the four steps of group creation in flow order, giving each a display title, a progress
 * fraction and a matching step label.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup

enum class GroupCreationScreens {

    GROUP_NAME {
        override val enumName: String = "Enter Group Name"
        override val progress: Float = 0.25f
        override val progressString: String = "1/4"
    },
    GROUP_MEMBERS {
        override val enumName: String = "Add Group Members"
        override val progress: Float = 0.50f
        override val progressString: String = "2/4"
    },
    MEMBER_ROLES {
        override val enumName: String = "Add Roles to Members"
        override val progress: Float = 0.75f
        override val progressString: String = "3/4"
    },
    CONFIRM_GROUP {
        override val enumName: String = "Confirm Group Creation"
        override val progress: Float = 1.0f
        override val progressString: String = "4/4"
    };

    /**
     * Readable title shown for the step; it is not the Kotlin constant name.
     */
    abstract val enumName: String
    /**
     * Share of the flow done, equal to (ordinal + 1) / 4. For example, MEMBER_ROLES has ordinal 2,
     * which gives 3/4 = 0.75. Adding or removing a step means rewriting this value in every
     * constant.
     */
    abstract val progress: Float
    /**
     * Text form of progress, which must stay in step with it. For example, 0.50f pairs with "2/4".
     */
    abstract val progressString: String

}
