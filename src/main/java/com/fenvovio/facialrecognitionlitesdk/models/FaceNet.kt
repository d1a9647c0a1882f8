/*
 * Turns a face bitmap into a 512-value embedding with a TensorFlow Lite model memory-mapped from
 * the app assets. The constructor sets up the interpreter once. getFaceEmbedding resizes the
 * bitmap to 160x160 with bilinear sampling and standardizes every pixel value with StandardizeOp.
 * It then runs the model into a 1x512 output and returns that single row. The interpreter is the
 * only state held, so close must be the last call.
 */
package com.fenvovio.facialrecognitionlitesdk.models

import android.content.Context
import android.graphics.Bitmap
import java.nio.ByteBuffer
import kotlin.math.max
import kotlin.math.pow
import kotlin.math.sqrt
import org.tensorflow.lite.DataType
import org.tensorflow.lite.Interpreter
import org.tensorflow.lite.gpu.CompatibilityList
import org.tensorflow.lite.gpu.GpuDelegateFactory
import org.tensorflow.lite.support.common.FileUtil
import org.tensorflow.lite.support.common.TensorOperator
import org.tensorflow.lite.support.image.ImageProcessor
import org.tensorflow.lite.support.image.TensorImage
import org.tensorflow.lite.support.image.ops.ResizeOp
import org.tensorflow.lite.support.tensorbuffer.TensorBuffer
import org.tensorflow.lite.support.tensorbuffer.TensorBufferFloat

class FaceNet(context: Context, shouldUseGpu: Boolean, shouldUseXnnpack: Boolean) {

    private val imageTensorProcessor: ImageProcessor = ImageProcessor.Builder()
        .add(ResizeOp(imgSize, imgSize, ResizeOp.ResizeMethod.BILINEAR))
        .add(StandardizeOp())
        .build()

    private var interpreter: Interpreter

    init {
        val options = Interpreter.Options()

        // If a GPU is requested but not supported, no delegate is added and the thread count is
        // left at the library default rather than 4.
        if (shouldUseGpu) {
            if (CompatibilityList().isDelegateSupportedOnThisDevice) {
                // A fresh CompatibilityList supplies the device-tuned GPU options for the delegate
                // factory.
                val gpuDelegateOptions: GpuDelegateFactory.Options = CompatibilityList().bestOptionsForThisDevice
                options.addDelegateFactory(GpuDelegateFactory(gpuDelegateOptions))
            }
        } else {
            options.setNumThreads(4)
        }

        options.setUseXNNPACK(shouldUseXnnpack)

        // FileUtil.loadMappedFile reads the model from assets and throws if the file cannot be
        // opened.
        interpreter = Interpreter(FileUtil.loadMappedFile(context, "facenet_512.tflite"), options)
        val inputDataType = interpreter.getInputTensor(0).dataType()
        val outputDataType = interpreter.getOutputTensor(0).dataType()
    }

    /**
     * Releases the interpreter and any delegate it created. The instance must not be used after this.
     */
    fun close() {
        interpreter.close()
    }

    fun getFaceEmbedding(bitmap: Bitmap): FloatArray {
        val inputBuffer: ByteBuffer = convertBitmapToBuffer(bitmap)
        val output = runFaceNet(inputBuffer)
        // The model writes one batch row, so index 0 holds the whole embedding of embeddingDim
        // floats.
        return output[0]
    }

    private fun runFaceNet(inputs: Any): Array<FloatArray> {
        // The output shape must match the model's [1, 512] output tensor, or run fails.
        val modelOutput = Array(1) { FloatArray(embeddingDim) }
        interpreter.run(inputs, modelOutput)
        return modelOutput
    }

    private fun convertBitmapToBuffer(faceBitmap: Bitmap): ByteBuffer {
        val processedImage = imageTensorProcessor.process(TensorImage.fromBitmap(faceBitmap))
        return processedImage.buffer
    }

    class StandardizeOp : TensorOperator {
        override fun apply(input: TensorBuffer?): TensorBuffer {
            // Reading floatArray yields float values even for a uint8 image; a null input throws
            // here.
            val pixels: FloatArray = input!!.floatArray!!

            // mean 0, std 1
            val mean = pixels.average().toFloat()
            // This is the population deviation, dividing by the element count rather than count
            // minus one.
            var std = sqrt(pixels.map { pi -> (pi - mean).pow(2) }.sum() / pixels.size)

            // The floor keeps the division finite for a flat image. For a 160x160 RGB input there
            // are 76800 values, so std is at least 1/277.1, about 0.0036.
            std = max(std, 1f / sqrt(pixels.size.toFloat()))

            for (i in pixels.indices) {
                // Normalization overwrites the array read from the input before it is copied into
                // a new buffer.
                pixels[i] = (pixels[i] - mean) / std
            }

            // The new buffer keeps the input's shape but is always FLOAT32.
            val output = TensorBufferFloat.createFixedSize(input.shape, DataType.FLOAT32)
            output.loadArray(pixels)
            return output
        }
    }

    companion object {
        val imgSize = 160
        val embeddingDim = 512
    }
}
