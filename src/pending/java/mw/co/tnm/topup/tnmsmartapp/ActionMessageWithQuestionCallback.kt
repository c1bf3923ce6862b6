package mw.co.tnm.topup.tnmsmartapp

import m5.c_2

/**
 * Wraps an optional callback as a function of c_2. The c_2 argument is ignored, and a null
 * callback does nothing.
 */
class ActionMessageWithQuestionCallback(val callback: (()->Unit)?) : (c_2) -> Unit  {
    override fun invoke(dialog: c_2) {
        callback?.invoke()
    }

}
