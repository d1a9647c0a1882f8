package com.veldarex.moreoptions.presentation.bmv.cnic

import com.veldarex.network.utils.encrypt
import kotlinx.coroutines.CoroutineScope

class VerifyCNICViewModel{

    var biometricData = BiometricData()

    suspend fun encryptBiometric(coroutineScope: CoroutineScope): BiometricData {

        // Encrypts the captured fingerprints in place on the view model's data
        val biometricData = this.biometricData

        biometricData.rightSecond = biometricData.rightSecond.encrypt()
        biometricData.rightThird = biometricData.rightThird.encrypt()
        biometricData.rightFourth = biometricData.rightFourth.encrypt()
        biometricData.rightFifth = biometricData.rightFifth.encrypt()
        biometricData.leftSecond = biometricData.leftSecond.encrypt()
        biometricData.leftThird = biometricData.leftThird.encrypt()
        biometricData.leftFourth = biometricData.leftFourth.encrypt()
        biometricData.leftFifth = biometricData.leftFifth.encrypt()

        return biometricData
    }

    class BiometricData {

        var leftSecond = ""
        var leftThird = ""
        var leftFourth = ""
        var leftFifth = ""

        var rightSecond = ""
        var rightThird = ""
        var rightFourth = ""
        var rightFifth = ""
    }
}
