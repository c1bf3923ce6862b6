/*
 * A single TextWatcher whose behaviour depends on a type code, with `object` cast for each code.
 * Type 0 emits every new text to a DisposableEmitter, and type 1 refreshes a SearchView's internal
 * state. Types 2 and 3 act only in afterTextChanged, on a SuffixTextUpdater or a TextInputLayout.
 * Any other code treats `object` as a callback that receives the text, and beforeTextChanged does
 * nothing for any code.
 */
package app.ui.listeners

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

import androidx.appcompat.widget.SearchView

import com.google.android.material.textfield.TextInputLayout

import emitters.DisposableEmitter

import textinput.SuffixTextUpdater

class TextChangeWatcher(val type: Int, val `object`: Any?) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int,
                                   after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when(type) {

            0 -> {
                `object` as DisposableEmitter
                // A null s becomes the string "null" through Kotlin's nullable toString.
                `object`.emit(s.toString())
            }

            1 -> {
                `object` as SearchView
                `object`.g1 = `object`.y0.text
                val textEmpty = TextUtils.isEmpty(`object`.g1)
                `object`.x(!textEmpty)
                var visibility = View.GONE
                if (`object`.e1 && !`object`.X0 && textEmpty) {
                    `object`.D0.visibility = View.GONE
                    visibility = View.VISIBLE
                }
                `object`.F0.visibility = visibility
                `object`.t()
                `object`.w()
                // f1 holds the text from the previous call, so T0.b is called only when the text
                // really changed.
                if (`object`.T0 != null && !TextUtils.equals(s, `object`.f1)) {
                    `object`.T0!!.b(s.toString())
                }
                // Stored after the comparison so that the next call compares against this text.
                `object`.f1 = s.toString()
            }

            // Codes 2 and 3 are handled in afterTextChanged; this empty branch keeps them out of
            // the else branch, which would cast `object` to a function.
            2, 3 -> {
            }

            else -> {
                (`object` as (CharSequence?) -> Unit).invoke(s)
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {
        when (type) {

            2 -> {
                `object` as SuffixTextUpdater
                // An existing suffix is left as it is, so a new suffix is built only while none is
                // set.
                if (`object`.textInputLayout.suffixText != null) return
                `object`.setSuffix(SuffixTextUpdater.buildSuffix(`object`))
            }
            3 -> {
                `object` as TextInputLayout
                `object`.s(!`object`.S1, false)
                if (`object`.s0) {
                    // The !! throws if afterTextChanged is given a null Editable.
                    `object`.n(s!!.length)
                }
                if (`object`.z0) {
                    `object`.t(s!!.length)
                }
            }
        }
    }
}
