package mw.co.tnm.topup.tnmsmartapp.commoncomponents

import T.e_2
import androidx.compose.material3.g_2
import androidx.compose.runtime.U
import androidx.compose.runtime.h
import androidx.compose.runtime.i_2
import androidx.compose.runtime.m_2
import androidx.compose.ui.l_2
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.sendmoney.itemsCategory
import mw.co.tnm.topup.tnmsmartapp.theme.AppColors
import java.util.Locale

// Suggestion popup: a Card as wide as the text field holding a LazyColumn of
// the options, filtered by the current text when that isn't empty.
internal class AutoCompleteDropdown(
    private val textFieldSize: U,
    private val selected: String,
    private val options: List<String>,
    private val onSelect: (String) -> Unit,
    private val expanded: U,
    private val dirty: Int
) : (androidx.compose.animation.f_2, i_2, Int) -> Unit {
    /**
     * scope and changed are not read. The card is rebuilt from the captured fields on every call.
     */
    override fun invoke(
        scope: androidx.compose.animation.f_2,
        composer: i_2,
        changed: Int
    ) {
        g_2.b(
            androidx.compose.foundation.layout.U.j(
                androidx.compose.foundation.layout.m_2.o(l_2.b, 5f, 0.0f, 2),
                e0.f_2.d((textFieldSize.value as e0.f_2).a)
            ),
            e_2.a(10),
            g_2.o(AppColors.container, composer, 32774),
            null,
            null,
            androidx.compose.runtime.internal.f_2.b(
                composer,
                -1998423080,
                { columnScope: androidx.compose.foundation.layout.q_2, cardComposer: i_2, cardChanged: Int ->
                    if ((cardChanged and 0x51) == 16 && (cardComposer as m_2).B()) {
                        // This skips only when cardChanged masked with 0x51 equals 16 and B() is
                        // true. For example, cardChanged 16 skips and 17 does not.
                        cardComposer.P()
                    } else {
                        androidx.compose.foundation.lazy.a_2.a(
                            androidx.compose.foundation.layout.U.d(l_2.b, 0.0f, 150f, 1),
                            null,
                            null,
                            false,
                            null,
                            null,
                            null,
                            false,
                            { listScope: androidx.compose.foundation.lazy.f_2 ->
                                val size: Int
                                val contentType: (Int) -> Any?
                                val itemContent: androidx.compose.runtime.internal.a_2
                                // Empty text shows every option unfiltered. Any text narrows the
                                // list, and with no matches the card holds zero rows.
                                if (selected.length > 0) {
                                    val matches = ArrayList<Any?>()
                                    for (option in options) {
                                        // Both sides are lowercased with Locale.ROOT so the match
                                        // does not change with the device language.
                                        val lowerOption = option.lowercase(Locale.ROOT)
                                        val lowerSelected = selected.lowercase(Locale.ROOT)
                                        if (kotlin.text.e_2.q(lowerOption, lowerSelected, false)) {
                                            // Keeps the original casing and list order. Duplicate
                                            // options stay duplicated.
                                            matches.add(option)
                                        }
                                    }
                                    val filteredOptions = kotlin.collections.m_2.D(matches)
                                    size = filteredOptions.size
                                    // filteredOptions is captured by both lambdas, so each index
                                    // maps to the same row counted in size.
                                    contentType = { index: Int -> DefaultContentTypeFirst(filteredOptions[index]) }
                                    itemContent = androidx.compose.runtime.internal.a_2(
                                        -632812321,
                                        true,
                                        { itemScope: androidx.compose.foundation.lazy.b_2, index: Int, itemComposer: i_2, itemChanged: Int ->
                                            var rowDirty = if ((itemChanged and 0xe) == 0) {
                                                (if ((itemComposer as m_2).g(itemScope)) 4 else 2) or itemChanged
                                            } else {
                                                itemChanged
                                            }
                                            if ((itemChanged and 0x70) == 0) {
                                                rowDirty = rowDirty or (if ((itemComposer as m_2).e(index)) 32 else 16)
                                            }
                                            // 146 is 2 + 16 + 128: scope unchanged, index
                                            // unchanged, and bit 128 taken from itemChanged.
                                            if ((rowDirty and 0x2db) == 146 && (itemComposer as m_2).B()) {
                                                itemComposer.P()
                                            } else {
                                                val title = filteredOptions[index] as String
                                                val rowComposer = itemComposer as m_2
                                                // Bit 32 marks a changed title and bit 16 an
                                                // unchanged one. The scope bits from rowDirty are
                                                // kept.
                                                val titleDirty = rowDirty and 0xe or (if (rowComposer.g(title)) 32 else 16)
                                                if ((titleDirty and 0x2d1) == 144 && rowComposer.B()) {
                                                    rowComposer.P()
                                                } else {
                                                    rowComposer.U(511388516)
                                                    val inputsChanged = rowComposer.g(onSelect) or rowComposer.g(expanded)
                                                    var onItemSelect = rowComposer.K()
                                                    // The handler is rebuilt when onSelect or expanded
                                                    // is a different object, or when K returns the h.a
                                                    // marker.
                                                    if (inputsChanged || onItemSelect === h.a) {
                                                        // onSelect runs before the list closes, so the
                                                        // caller sees the pick while the list is still open.
                                                        onItemSelect = { picked: String ->
                                                            onSelect(picked)
                                                            expanded.value = false
                                                        }
                                                        rowComposer.f0(onItemSelect)
                                                    }
                                                    rowComposer.t(false)
                                                    // Moves the title bits down: 32 shr 3 = 4 and 16 shr
                                                    // 3 = 2, both kept by the mask 0xe.
                                                    itemsCategory(
                                                        title,
                                                        onItemSelect as (String) -> Unit,
                                                        rowComposer,
                                                        titleDirty shr 3 and 0xe
                                                    )
                                                }
                                            }
                                        }
                                    )
                                } else {
                                    // The same row code as the filtered branch, but indexed over
                                    // every option in order.
                                    val allOptions = kotlin.collections.m_2.D(options)
                                    size = allOptions.size
                                    contentType = { index: Int -> DefaultContentTypeSecond(allOptions[index]) }
                                    itemContent = androidx.compose.runtime.internal.a_2(
                                        -632812321,
                                        true,
                                        { itemScope: androidx.compose.foundation.lazy.b_2, index: Int, itemComposer: i_2, itemChanged: Int ->
                                            var rowDirty = if ((itemChanged and 0xe) == 0) {
                                                (if ((itemComposer as m_2).g(itemScope)) 4 else 2) or itemChanged
                                            } else {
                                                itemChanged
                                            }
                                            if ((itemChanged and 0x70) == 0) {
                                                rowDirty = rowDirty or (if ((itemComposer as m_2).e(index)) 32 else 16)
                                            }
                                            if ((rowDirty and 0x2db) == 146 && (itemComposer as m_2).B()) {
                                                itemComposer.P()
                                            } else {
                                                val title = allOptions[index] as String
                                                val rowComposer = itemComposer as m_2
                                                val titleDirty = rowDirty and 0xe or (if (rowComposer.g(title)) 32 else 16)
                                                if ((titleDirty and 0x2d1) == 144 && rowComposer.B()) {
                                                    rowComposer.P()
                                                } else {
                                                    rowComposer.U(511388516)
                                                    val inputsChanged = rowComposer.g(onSelect) or rowComposer.g(expanded)
                                                    var onItemSelect = rowComposer.K()
                                                    if (inputsChanged || onItemSelect === h.a) {
                                                        onItemSelect = { picked: String ->
                                                            onSelect(picked)
                                                            expanded.value = false
                                                        }
                                                        rowComposer.f0(onItemSelect)
                                                    }
                                                    rowComposer.t(false)
                                                    itemsCategory(
                                                        title,
                                                        onItemSelect as (String) -> Unit,
                                                        rowComposer,
                                                        titleDirty shr 3 and 0xe
                                                    )
                                                }
                                            }
                                        }
                                    )
                                }
                                // size, contentType and itemContent all come from the same branch,
                                // so the count matches the list being indexed.
                                listScope.j(size, null, contentType, itemContent)
                            },
                            cardComposer,
                            6,
                            254
                        )
                    }
                }
            ),
            composer,
            196608,
            24
        )
    }
}
