/*
 * Shows bank account details alongside a branch map. After the view is created it sets the title,
 * starts the MapView and requests the map asynchronously. Once the map is ready it locks panning
 * and pinch zoom, resumes the view and only then asks for branch details. The latLng observer
 * turns the resulting coordinates into a marker and a close camera position.
 */
package app.com.brd.ui.sidemenu.bankAccDetails

import android.os.Bundle
import android.view.View
import app.com.brd.R
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.MarkerOptions
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.extensions.heading
import com.veldarex.moreoptions.extensions.showTitleAndSubtitle
import com.veldarex.shared.extensions.subHeading

class BankAccDetailsFragment : BaseBankAccDetailsFragment(), OnMapReadyCallback {

    /**
     * Assigned only in onMapReady; the latLng observer dereferences it, so it must be set before
     * coordinates arrive.
     */
    private lateinit var mGoogleMap: GoogleMap

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showTitleAndSubtitle(getString(R.string.profile), getString(R.string.bank_acc_details))
        // MapView needs this lifecycle call, with the saved state, before it can render or deliver
        // the map.
        binding.googleMap.onCreate(savedInstanceState)
        binding.googleMap.getMapAsync(this)
    }

    /**
     * Build-in and build-out animate the same card, heading and sub-heading.
     */
    override val buildInAnimations: ArrayList<AnimModel>
        get() = arrayListOf(
            AnimModel(binding.clRoot, ComponentAnimation.CARD),
            AnimModel(heading, ComponentAnimation.HEADING),
            AnimModel(subHeading, ComponentAnimation.SUB_HEADING),
        )

    override val buildOutAnimations: ArrayList<AnimModel>
        get() = arrayListOf(
            AnimModel(binding.clRoot, ComponentAnimation.CARD),
            AnimModel(heading, ComponentAnimation.HEADING),
            AnimModel(subHeading, ComponentAnimation.SUB_HEADING),
        )

    override fun onMapReady(googleMap: GoogleMap) {
        this.mGoogleMap = googleMap
        googleMap.uiSettings.apply {
            isZoomControlsEnabled = true
            // Scroll and zoom gestures are off so the map stays on the branch; the zoom buttons
            // are the only way to change scale.
            isScrollGesturesEnabled = false
            isZoomGesturesEnabled = false
            isMyLocationButtonEnabled = true
        }
        binding.googleMap.onResume()
        // Requested only after mGoogleMap is assigned, so the observer that draws the marker
        // already has a map to use.
        getViewModel.getBranchDetails()
    }

    override fun addObservers() {
        super.addObservers()
        (getViewModel as BankAccDetailViewModel).latLng.observe(viewLifecycleOwner) { lng ->
            mGoogleMap.addMarker(MarkerOptions().position(lng))
            // Zoom level 17 frames the streets around the branch marker.
            mGoogleMap.moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    lng,
                    17f
                )
            )
        }
    }
}
