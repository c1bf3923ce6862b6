package androidx.compose.ui.focus

import androidx.compose.ui.b_2
import androidx.compose.ui.node.LayoutNode

import l1.g_2

import m1.a0_2
import m1.b0_2
import m1.d_2
import m1.t_2

import v0.e_2
import v0.f_2
import v0.k_2
import v0.l_2

/**
 * Holds one focus state in F, starting Inactive; only J() and N() assign it directly.
 */
class FocusTargetModifierNode :
    b_2.c_2(),
    a0_2,
    g_2 {

        /**
         * The current focus state.
         */
        @JvmField
        var F: FocusStateImpl = FocusStateImpl.Inactive

        /**
         * If this component holds focus ([FocusStateImpl.Active] or [FocusStateImpl.Captured]),
         * the focus owner is asked to clear it. Otherwise the ancestor focus event nodes are
         * handed to the focus owner, and an [FocusStateImpl.ActiveParent] becomes
         * [FocusStateImpl.Inactive].
         */
        override fun J() {
            // Exhaustive over all four states, so a new state value fails to compile here.
            when (F) {
                FocusStateImpl.Active, FocusStateImpl.Captured -> d_2.f(this).focusOwner.l(true)

                FocusStateImpl.ActiveParent -> {
                    M()
                    // Event nodes are handed over while F is still ActiveParent, then it drops to
                    // Inactive.
                    F = FocusStateImpl.Inactive
                }

                FocusStateImpl.Inactive -> M()
            }
        }

        /**
         * Collects focus properties by visiting the ancestors ([l_2] nodes) and applying them
         * to a new [FocusPropertiesImpl]. The walk stops at the first ancestor whose kind set
         * has the 0x400 bit.
         */
        fun K(): k_2 {
            val properties = FocusPropertiesImpl()
            // Throws IllegalStateException when l().E is false, before any node is visited.
            check(l().E)
            // The walk starts at y, so this node's own kind set is never checked.
            var node: b_2.c_2? = l().y
            var layoutNode: LayoutNode? = d_2.e(this)
            while (layoutNode != null) {
                // A layout node whose W.e.x shares no bit with 0xc00 is passed over without
                // walking its nodes.
                if ((layoutNode.W.e.x and 0xc00) != 0) {
                    while (node != null) {
                        val kindSet = node.w
                        if ((kindSet and 0xc00) != 0) {
                            // 0xc00 covers 0x800 and 0x400, so a node with 0x800 alone is applied
                            // and one with 0x400 ends the walk. Nearer nodes have already written
                            // into properties.
                            if ((kindSet and 0x400) != 0) {
                                return properties
                            }
                            // Throws if a node carrying the 0x800 bit is not an l_2.
                            check(node is l_2)
                            node.i(properties)
                        }
                        node = node.y
                    }
                }
                layoutNode = layoutNode.z()
                // Climbs to z() and restarts at its W.d; the loop ends when z() returns null.
                node = layoutNode?.W?.d
            }
            return properties
        }

        /**
         * Asks the focus owner to clear focus, only if the focus is currently set to
         * [FocusStateImpl.Active] or [FocusStateImpl.Captured] and the collected focus
         * properties do not allow it any more.
         */
        fun L() {
            when (F) {
                FocusStateImpl.Active, FocusStateImpl.Captured -> {
                    lateinit var focusProperties: k_2
                    // If the lambda never runs, reading the lateinit below throws
                    // UninitializedPropertyAccessException.
                    b0_2.a(this) { focusProperties = K() }
                    if (!focusProperties.a()) {
                        d_2.f(this).focusOwner.l(true)
                    }
                }

                FocusStateImpl.ActiveParent, FocusStateImpl.Inactive -> {}
            }
        }

        /**
         * Hands every ancestor focus event node ([e_2]) to the focus owner, skipping nodes
         * whose kind set has the 0x400 bit.
         */
        fun M() {
            check(l().E)
            var node: b_2.c_2? = l().y
            var layoutNode: LayoutNode? = d_2.e(this)
            while (layoutNode != null) {
                if ((layoutNode.W.e.x and 0x1400) != 0) {
                    while (node != null) {
                        val kindSet = node.w
                        // 0x1400 covers 0x1000 and 0x400. Unlike K(), a 0x400 node is skipped here
                        // but the walk goes on past it.
                        if ((kindSet and 0x1400) != 0 && (kindSet and 0x400) == 0) {
                            check(node is e_2)
                            d_2.f(this).focusOwner.h(node)
                        }
                        node = node.y
                    }
                }
                layoutNode = layoutNode.z()
                node = layoutNode?.W?.d
            }
        }

        /**
         * Re-validates the focus and refreshes the focus event nodes when the state changed.
         */
        override fun p() {
            val previousState = F
            L()
            // F is compared with the value saved before L(), so an unchanged state skips f_2.b.
            if (previousState != F) f_2.b(this)
        }

        fun N(focusState: FocusStateImpl) {
            // Unlike p(), this assigns F without calling f_2.b.
            F = focusState
        }

        object FocusTargetModifierElement : t_2<FocusTargetModifierNode>() {
            override fun a(): FocusTargetModifierNode = FocusTargetModifierNode()
            override fun b(node: FocusTargetModifierNode) = node
            override fun hashCode(): Int = 1739042953
            /**
             * Identity equality and a fixed hash make every use of this element compare equal; b()
             * returns the node unchanged.
             */
            override fun equals(other: Any?) = other === FocusTargetModifierElement
        }
    }
