// Kept out of the build (build/include.txt): FragmentChequeFront's two inner collectors, moved here with their lines.
// They are another program's shape (events, destinations and types that exist nowhere); the fragment collects
// through FragmentChequeFrontInitObserverCollector1/2, which match its view model's events.
package app.com.brd.ui.account.chequemanagement.digitalchequedeposit.imagedisplay.imagefront

    /**
     * Maps each front-confirmation event to a destination and navigates through the owner
     * fragment.
     */
    private class ChequeEventCollector(
        private val owner: FragmentChequeFront
    ) : FlowCollector<ChequeFrontViewModel.ChequeFrontEvents> {

        /**
         * Each branch navigates inside the block given to buildOutAnimation, so navigation waits
         * on that call rather than happening directly.
         */
        override suspend fun emit(value: ChequeFrontViewModel.ChequeFrontEvents) {
            when (value) {
                is ChequeFrontViewModel.ChequeFrontEvents.StartCameraScanner -> {
                    // The let ignores prepareTesseract's result; it only puts that call before the
                    // animation and navigation.
                    owner.prepareTesseract().let {
                        owner.buildOutAnimation {
                            owner.navigate(
                                id = R.id.scan_MICR_fragment,
                                arguments = Bundle().apply {
                                    // Arguments go under the plain keys data and type, not a
                                    // generated Args class, so the destination must read exactly
                                    // these keys.
                                    putParcelable("data", value.data)
                                    putSerializable(
                                        "type",
                                        ScanCaptureType.Front
                                    )
                                }
                            )
                        }
                    }
                }
                is ChequeFrontViewModel.ChequeFrontEvents.ScheduleMaturityInstruction -> {
                    // This branch passes the session under the key data, the same as the scan
                    // branch.
                    owner.buildOutAnimation {
                        owner.navigate(id = R.id.maturityInstructionFragment, arguments = Bundle().apply {
                            putParcelable("data", value.data)
                        })
                    }
                }
                // This branch is matched without is, so the event is an object. It is the only
                // branch that passes clearBackStack = true, and it sends no bundle.
                ChequeFrontViewModel.ChequeFrontEvents.ReEnterPhoto -> {
                    owner.buildOutAnimation {
                        owner.navigate(
                            id = R.id.digitalChequeCameraFragment,
                            clearBackStack = true
                        )
                    }
                }
                is ChequeFrontViewModel.ChequeFrontEvents.ContinueWithoutScan -> {
                    // This branch and ContinueWithScan navigate to the same destination with the
                    // same bundle; only the event type differs.
                    owner.buildOutAnimation {
                        owner.navigate(id = R.id.chequeBackFragment, arguments = Bundle().apply {
                            putParcelable("data", value.data)
                        })
                    }
                }
                is ChequeFrontViewModel.ChequeFrontEvents.ContinueWithScan -> {
                    owner.buildOutAnimation {
                        owner.navigate(id = R.id.chequeBackFragment, arguments = Bundle().apply {
                            putParcelable("data", value.data)
                        })
                    }
                }
                is ChequeFrontViewModel.ChequeFrontEvents.InstantMaturityInstruction -> {
                    // This is the only branch that passes runNow = false and gives the navigation
                    // as startAnimation. Its bundle also adds isTimeOut = true.
                    owner.buildOutAnimation(
                        runNow = false,
                        startAnimation = {
                            owner.navigate(id = R.id.instantMaturityFragment, arguments = Bundle().apply {
                                putParcelable("data", value.data)
                                putBoolean("isTimeOut", true)
                            })
                        })
                }
            }
        }
    }

    /**
     * Handles the base view model's events for the same fragment.
     */
    private class BaseEventCollector(
        private val owner: FragmentChequeFront
    ) : FlowCollector<BaseViewModel.BaseEvent> {

        /**
         * Only ErrorDefined navigates; ActionWithOffline and every other event fall through to
         * empty branches.
         */
        override suspend fun emit(value: BaseViewModel.BaseEvent) {
            when (value) {
                is BaseViewModel.BaseEvent.ActionWithOffline -> {}
                is BaseViewModel.BaseEvent.ErrorDefined -> {
                    owner.buildOutAnimation {
                        owner.navigate(
                            id = R.id.noInternetDigitalChequeBottomSheetDialogFragment,
                            arguments = Bundle().apply {
                                // The throwable is stored with putSerializable under the key
                                // exception, alongside the type NoInternet.
                                putSerializable("exception", value.throwable)
                                putSerializable("type", NoInternetType.NoInternet)
                            }
                        )
                    }
                }
                else -> {}
            }
        }
    }
