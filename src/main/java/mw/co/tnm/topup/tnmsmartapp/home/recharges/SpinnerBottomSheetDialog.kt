package mw.co.tnm.topup.tnmsmartapp.home.recharges

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.findFragment
import mw.co.tnm.topup.tnmsmartapp.BuildConfig
import mw.co.tnm.topup.tnmsmartapp.data.models.bundles.combo.BundleCategoryEvents
import mw.co.tnm.topup.tnmsmartapp.home.recharges.bundles.bundlecategories.BundleCategoryViewModel

/**
 * Bottom sheet for the bundle row at position (written from its caller, RechargesFragment): the row's
 * title over the fragment's bundle category list (RechargesFragmentOnViewCreated6).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SpinnerBottomSheetDialog(position: Int, viewModel: BundleCategoryViewModel, dismiss: () -> Unit) {
    // The sheet is a window of its own: the fragment is found from the tab's view, outside it
    val fragment = LocalView.current.findFragment<RechargesFragment>()

    ModalBottomSheet(onDismissRequest = {
        viewModel.onEvent(BundleCategoryEvents.Reset)
        dismiss()
    }) {
        Column(Modifier.padding(12.dp)) {
            Text(text = BuildConfig.imageTitles[position], fontSize = 16.sp)
            RechargesFragmentOnViewCreated6(fragment)()
        }
    }
}
