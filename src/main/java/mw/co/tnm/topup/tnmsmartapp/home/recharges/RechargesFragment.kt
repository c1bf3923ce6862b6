/*
 * Shows the recharges tab: it inflates a layout shared with other forms, hides every root child
 * except four tappable rows and a Compose view, and loads the row icons with Picasso.
 * onViewCreated depends on the binding that onCreateView sets, so the two must run in that order.
 * A progress dialog appears at once and is closed either by the Compose content, when
 * BuildConfig.imagePaths has entries, or by an error from BalancesViewModel, which is then shown
 * as a message. When BalancesViewModel reports an offer of "0", rows 2 and 3 get new listeners
 * that only show a message. Tapping a row in the Compose list opens a SpinnerBottomSheetDialog for
 * that row's index.
 */
package mw.co.tnm.topup.tnmsmartapp.home.recharges

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberImagePainter
import com.squareup.picasso.Picasso
import mw.co.tnm.topup.tnmsmartapp.databinding.AddPhoneNumberBinding
import dmax.dialog.SpotsDialog
import androidx.lifecycle.ViewModelProvider
import androidx.core.view.children
import mw.co.tnm.topup.tnmsmartapp.BuildConfig
import mw.co.tnm.topup.tnmsmartapp.R
import mw.co.tnm.topup.tnmsmartapp.home.balances.BalancesViewModel
import mw.co.tnm.topup.tnmsmartapp.home.recharges.bundles.bundlecategories.BundleCategoryViewModel

class RechargesFragment : RechargesBaseFragment() {

    /**
     * Set in onCreateView. Reading it earlier throws, because it is lateinit.
     */
    lateinit var binding: AddPhoneNumberBinding
    /**
     * Created in onViewCreated and shown straight away. The Compose content and the error observer
     * both dismiss it, and the Compose content shows it again while imagePaths is empty.
     */
    lateinit var progressDialog: AlertDialog
    lateinit var balancesViewModel: BalancesViewModel
    lateinit var bundleCategoryViewModel: BundleCategoryViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.add_phone_number, container, false)
        binding = AddPhoneNumberBinding.bind(view)
        // The account and transfer forms share this layout: the tab shows only its rows and list
        val own = listOf(binding.row0, binding.row1, binding.row2, binding.row3, binding.composeView)
        // Only direct children of the root are checked, so views nested inside a kept row keep
        // their own visibility.
        binding.root.children.filterNot { it in own }.forEach { it.visibility = View.GONE }
        requireActivity().title = "Recharges"
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both view models are obtained with this fragment as the owner, so they live as long as
        // the fragment and are not the activity's instances.
        balancesViewModel = ViewModelProvider(this).get(BalancesViewModel::class.java)
        bundleCategoryViewModel = ViewModelProvider(this).get(BundleCategoryViewModel::class.java)

        Picasso.get().load(R.drawable.ic_buy_airtime)
            .into(binding.image4)
        Picasso.get().load(R.drawable.ic_buy_for_another_tnm)
            .into(binding.image1)
        Picasso.get().load(R.drawable.ic_call_bundles_of_another_tnm)
            .into(binding.image2)
        Picasso.get().load(R.drawable.ic_mbs_of_another_tnm)
            .into(binding.image3)

        progressDialog = SpotsDialog.Builder()
            .setContext(requireContext())
            .setMessage("Getting Bundles...")
            .build()
        // Shown before any data arrives. It stays up until the Compose content sees image paths or
        // an error comes in.
        progressDialog.show()

        // Each row gets its own index, from 0 to 3. The listeners for row2 and row3 may be
        // replaced below.
        binding.row0.setOnClickListener(RechargesClickListener(this, 0))
        binding.row1.setOnClickListener(RechargesClickListener(this, 1))
        binding.row2.setOnClickListener(RechargesClickListener(this, 2))
        binding.row3.setOnClickListener(RechargesClickListener(this, 3))

        // Only the exact string "0" takes this branch. Nothing in this observer restores the
        // earlier listeners when a later value is not "0".
        balancesViewModel.offer.observe(viewLifecycleOwner) { balance ->
            if (balance == "0") {
                Picasso.get().load(R.drawable.ic_call_bundles_of_another_tnm)
                    .into(binding.image2)

                Picasso.get().load(R.drawable.ic_mbs_of_another_tnm)
                    .into(binding.image3)

                // Replaces the listener set above, so a tap on row2 shows this message and no
                // longer reaches the listener built with index 2.
                binding.row2.setOnClickListener {
                    showMessage(
                        "Call Bundles",
                        "Oops! You don't have Call Bundles left."
                    )
                }
                binding.row3.setOnClickListener {
                    showMessage(
                        "Messaging Bundles",
                        "Oops! You don't have SMS Bundles left."
                    )
                }
            }
        }

        binding.composeView.setContent {

            // Both values survive recomposition. position records which row was tapped, and
            // showDialog decides whether the sheet is drawn.
            var showDialog by remember { mutableStateOf(false) }
            var position by remember { mutableStateOf(0) }
            Column {
                Column(Modifier.padding(6.dp)) {
                    // imagePaths and imageTitles are indexed with the same row index, which ranges
                    // over imageTitles. So imagePaths must have at least as many entries as
                    // imageTitles.
                    repeat(BuildConfig.imageTitles.size) { index ->
                        Row(
                            Modifier
                                .fillMaxWidth()
                                .background(
                                    color = Color.Transparent,
                                    shape = RoundedCornerShape(6.dp)
                                )
                                .padding(6.dp)
                                .clickable {
                                    // position is set before showDialog, so the sheet composed on
                                    // the next pass already has the tapped index. For example,
                                    // tapping the third row passes 2.
                                    position = index
                                    showDialog = true
                                },
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Image(
                                painter = rememberImagePainter(BuildConfig.imagePaths[index]),
                                contentDescription = null,
                                Modifier
                                    .height(20.dp)
                                    .width(20.dp)
                                    .clip(shape = RoundedCornerShape(4.dp)),
                                contentScale = ContentScale.Crop
                            )
                            Spacer(modifier = Modifier.size(4.dp))
                            Text(
                                text = BuildConfig.imageTitles[index],
                                style = TextStyle(
                                    textAlign = TextAlign.Start,
                                    fontWeight = FontWeight.Normal,
                                    fontSize = 14.sp
                                ),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(6.dp)
                            )
                        }
                    }
                }

                // The sheet stays in the composition only while showDialog is true. Its dismiss
                // callback sets the flag to false, which removes the sheet on the next
                // recomposition.
                if (showDialog) {
                    SpinnerBottomSheetDialog(
                        position,
                        bundleCategoryViewModel,
                        dismiss = { showDialog = false }
                    )
                }

                // This check runs on every composition of the content, not just once. An empty
                // imagePaths keeps the dialog showing, and a non-empty one dismisses it.
                if (BuildConfig.imagePaths.isNotEmpty()) {
                    progressDialog.dismiss()
                } else {
                    progressDialog.show()
                }
            }
        }

        // Any error closes the progress dialog before its text is shown under the title Bundles.
        balancesViewModel.errorMessage.observe(viewLifecycleOwner) {
            progressDialog.dismiss()
            showMessage(
                "Bundles",
                it
            )
        }
    }
}
