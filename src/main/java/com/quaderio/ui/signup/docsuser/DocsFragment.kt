/*
 * Drives the document and selfie capture step of sign-up: it shows a CameraX preview, takes a
 * photo from the camera or the gallery, turns it upright, and sends it to DocsPresenter. The
 * presenter picks the current document through showDocument, which sets docCurrent, the camera
 * side and the frame. Each photo goes through a rotation step. A selfie must also pass ML Kit face
 * detection. The photo then appears in a preview dialog, and confirming it uploads the bytes. A
 * rotation-vector sensor listener keeps smartphoneRotation current, and cameraCapture adds it to
 * the camera's own rotation when turning the photo.
 */
package com.quaderio.ui.signup.docsuser

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.ContentResolver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.google.common.util.concurrent.ListenableFuture
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.Face
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetector
import com.google.mlkit.vision.face.FaceDetectorOptions
import com.google.mlkit.vision.face.FaceLandmark
import com.quaderio.R
import com.quaderio.core.AppConfigManager
import com.quaderio.ui.signup.BaseSignUpFragment
import com.quaderio.utils.BitmapUtils
import com.quaderio.utils.ImageUtils
import com.quaderio.utils.hasBeenDecline
import com.quaderio.utils.invisible
import com.quaderio.utils.runOnMain
import com.quaderio.utils.visible
import databinding.FragmentDocsBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import java.io.IOException

/**
 * Acts as the view for DocsPresenter and as the sensor listener registered in onViewCreated and
 * unregistered in onDestroy.
 */
class DocsFragment :
    BaseSignUpFragment(),
    DocsView,
    SensorEventListener {

    /**
     * The one preview dialog. showPhotoPreview refuses to open a second one while this is showing,
     * and several presenter callbacks dismiss it.
     */
    private var photoDialog: AlertDialog? = null
    private var binding: FragmentDocsBinding? = null
    private var documentDialog: AlertDialog? = null
    private var imageCapture: ImageCapture? = null
    private var isSelfie: Boolean = false
    /**
     * Set only by showDocument. onPreviewConfirm reads it for the upload, so a photo must not be
     * confirmed before the presenter has shown a document.
     */
    private lateinit var docCurrent: String
    private var sensorManager: SensorManager? = null
    private var permissionDialog: AlertDialog? = null
    private var rotationSensor: Sensor? = null
    /**
     * Holds only -90, 0 or 90, written by onSensorChanged and read by cameraCapture.
     */
    private var smartphoneRotation: Int = 0

    /**
     * Returns null instead of throwing when decoding fails. It uses ImageDecoder on API 28 and
     * above and the older MediaStore call below that.
     */
    private fun loadBitmap(contentResolver: ContentResolver, uri: Uri) = try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val source = ImageDecoder.createSource(contentResolver, uri)
            ImageDecoder.decodeBitmap(source)
        } else {
            MediaStore.Images.Media.getBitmap(contentResolver, uri)
        }
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
        null
    }

    /**
     * Registered while the fragment is constructed, as the Activity Result API requires. A
     * cancelled pick does nothing. An IOException only hides the spinner, while any other failure
     * also shows the capture error dialog.
     */
    private val pickImageLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) result@{
        if (it.resultCode != Activity.RESULT_OK) return@result
        it.data?.data?.let { type ->
            setValidating(true)
            CoroutineScope(Dispatchers.Main).launch {
                try {
                    galleryPhoto(type)
                } catch (e: IOException) {
                    e.printStackTrace()
                    setValidating(false)
                } catch (e: java.lang.Exception) {
                    setValidating(false)
                    showCaptureError()
                }
            }
        }
    }

    private val config by lazy {
        AppConfigManager.getConfig()
    }
    /**
     * Built during construction, so reading config here forces the lazy AppConfigManager lookup
     * straight away.
     */
    private val presenter = DocsPresenter(this, config)
    private lateinit var faceDetector: FaceDetector
    private var useFrontCamera = true

    /**
     * Suspends until ML Kit reports. A failure is rethrown to the caller, where the launch blocks
     * in pickImageLauncher and takePicture catch it. The bitmap is already upright, so rotation 0
     * is passed. setMinFaceSize(0.8f) means only faces about 80% of the image width or wider are
     * looked for.
     */
    private suspend fun detectFaces(bitmap: Bitmap): List<Face> {
        val highAccuracyOpts = FaceDetectorOptions.Builder()
            .setMinFaceSize(0.8f)
            .setLandmarkMode(2)
            .build()
        // A new detector client is created on every call, and the previous one is closed.
        if (::faceDetector.isInitialized) faceDetector.close()
        faceDetector = FaceDetection.getClient(highAccuracyOpts)
        return suspendCoroutine { continuation ->
            faceDetector.process(InputImage.fromBitmap(bitmap, 0))
                .addOnSuccessListener {
                    continuation.resume(it)
                }
                .addOnFailureListener {
                    Log.d("DocsFragment", "Has no faces | error")
                    continuation.resumeWithException(it)
                }
        }
    }

    /**
     * Passes only when exactly one face is found and both its left and right eye landmarks are
     * present. Zero or several faces fail.
     */
    private fun hasSingleFaceWithEyes(faces: List<Face>): Boolean {
        if (faces.size != 1) {
            Log.d("DocsFragment", "Has no faces")
            return false
        }

        val face = faces.first()

        val eyeLeft = face.getLandmark(FaceLandmark.LEFT_EYE)
        val eyeRight = face.getLandmark(FaceLandmark.RIGHT_EYE)
        if (eyeLeft == null || eyeRight == null) {
            Log.d("DocsFragment", "Eye null")
            return false
        }
        return true
    }

    /**
     * Runs on every startCamera call, so listeners are replaced rather than added. The switch
     * button flips the camera side and rebinds.
     */
    private fun setupButtons() {
        getBinding().apply {
            btnTake.setOnClickListener { onCaptureClick() }
            btnGallery.setOnClickListener { onGalleryClick() }
            btnSwitchCamera.setOnClickListener {
                useFrontCamera = !useFrontCamera
                startCamera()
            }
        }
        view?.findViewById<ImageButton>(R.id.btn_close)?.setOnClickListener { onCloseClick() }
    }

    private fun onCloseClick() {
        super.showExitDialog(false)
    }

    private fun onCaptureClick() {
        takePicture()
    }

    private fun onGalleryClick() {
        val pickIntent = Intent()
        pickIntent.type = "image/*"
        pickIntent.action = Intent.ACTION_GET_CONTENT

        pickImageLauncher.launch(
            Intent.createChooser(pickIntent, resources.getString(R.string.gallery_choose_picture))
        )
    }

    /**
     * Only entries for cameraPermissions count toward allGranted. If the camera is denied and
     * Android will not show a rationale, the user is taken out of sign-up. Otherwise the request
     * repeats, so this loops until the permission is granted or denied for good.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
        var allGranted = true

        result.forEach {
            if (cameraPermissions.contains(it.key)) {
                allGranted = allGranted && it.value
            }
        }

        if (allGranted) {
            startCamera()
        } else {
            showToast(R.string.permit_permission_check)

            if (!shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                super.leaveSignUp()
            } else {
                requestCameraPermission()
            }
        }
    }

    /**
     * Returns early when detached, when the bitmap is null or when a preview is already open.
     * Glide shows the gallery uri if given, otherwise the bitmap. The accept button always uploads
     * the rotated bitmap. The dialog cannot be cancelled, so it closes only through its buttons or
     * the presenter callbacks.
     */
    private fun showPhotoPreview(bitmap: Bitmap?, uri: Uri? = null) {
        val context = context ?: return
        val itBitmap = bitmap ?: return
        photoDialog?.run {
            if (isShowing) return
        }

        val view = layoutInflater.inflate(R.layout.dialog_aa_validate, null)

        val imageView = view.findViewById<ImageView>(R.id.image)
        Glide.with(context)
            .asBitmap()
            .load(uri ?: itBitmap)
            .into(imageView)

        photoDialog = AlertDialog.Builder(context)
            .setView(view)
            .create()
        photoDialog?.setCancelable(false)
        photoDialog?.show()

        // This is the preview's first state. onPreviewConfirm swaps these two layouts and
        // showUploadError swaps them back.
        view.findViewById<RelativeLayout>(R.id.layout_loading)?.visible()
        view.findViewById<RelativeLayout>(R.id.layout_card)?.invisible()

        view.findViewById<ImageView>(R.id.discard).setOnClickListener { onPreviewCancel() }
        view.findViewById<ImageView>(R.id.accept).setOnClickListener { onPreviewConfirm(itBitmap, view) }
    }

    private fun onPreviewCancel() {
        setValidating(false)
        photoDialog?.dismiss()
    }

    /**
     * The dialog stays open after a successful conversion. It is closed later by showDocument or
     * onDocumentsDone, or swapped back by showUploadError.
     */
    private fun onPreviewConfirm(bitmap: Bitmap, view: View) {
        setValidating(false)

        val binary = ImageUtils.toBinary(bitmap)
        if (binary == null) {
            showToast(R.string.photo_load_error)
            photoDialog?.dismiss()
            return
        }
        view.findViewById<RelativeLayout>(R.id.layout_loading)?.invisible()
        view.findViewById<RelativeLayout>(R.id.layout_card)?.visible()

        presenter.uploadDocument(docCurrent, binary)
    }

    private val cameraPermissions = arrayOf(Manifest.permission.CAMERA)

    private fun requestCameraPermission() {
        permissionLauncher.launch(cameraPermissions)
    }

    /**
     * Shows the spinner and disables all three buttons, or reverses both, so no new capture can
     * start while one is being checked.
     */
    private fun setValidating(isValidating: Boolean) {
        if (isValidating) {
            getBinding().containerPbValidatingPhoto.visible()
            getBinding().btnSwitchCamera.isEnabled = false
            getBinding().btnGallery.isEnabled = false
            getBinding().btnTake.isEnabled = false
        } else {
            getBinding().containerPbValidatingPhoto.invisible()
            getBinding().btnSwitchCamera.isEnabled = true
            getBinding().btnGallery.isEnabled = true
            getBinding().btnTake.isEnabled = true
        }
    }

    /**
     * Puts the cancelled icon on the three status images. Any of them missing from the layout is
     * skipped.
     */
    private fun resetStatusIcons() {
        view?.run {
            findViewById<ImageView>(R.id.img_status_cnh_2)?.let {
                it.visible()
                it.setImageResource(R.drawable.ic_baseline_cancelled_24)
            }
            findViewById<ImageView>(R.id.img_status_face_2)?.let {
                it.visible()
                it.setImageResource(R.drawable.ic_baseline_cancelled_24)
            }
            findViewById<ImageView>(R.id.img_status_document_2)?.let {
                it.visible()
                it.setImageResource(R.drawable.ic_baseline_cancelled_24)
            }
        }
    }

    /**
     * The enable button of the permission alert simply asks the presenter to load the documents
     * again.
     */
    private fun onSettingsConfirm() {
        presenter.loadDocuments()
    }

    private fun onSettingsCancel() {
        super.showExitDialog(false)
    }

    private fun showCaptureError() {
        AlertDialog.Builder(requireContext())
            .setCancelable(false)
            .setTitle(resources.getString(R.string.get_picture_erro))
            .setMessage(resources.getString(R.string.get_picture_erro_description))
            .setPositiveButton(R.string.ok) { di: DialogInterface, i: Int -> onErrorDismiss(di, i) }
            .create()
            .show()
    }

    /**
     * Left empty on purpose, because the OK button only needs to close the dialog.
     */
    private fun onErrorDismiss(di: DialogInterface, i: Int) {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDocsBinding.inflate(inflater, container, false)

        return getBinding().root
    }

    /**
     * initWithPresenter runs first, so the base class is ready before the camera, sensor and
     * presenter calls. loadDocuments comes last, after setup has received the arguments. A missing
     * isBike argument becomes false, while isClient becomes null if there are no arguments.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.initWithPresenter(view, savedInstanceState, presenter)

        if (hasCameraPermission()) {
            startCamera()
        } else {
            requestCameraPermission()
        }

        sensorManager = context?.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        rotationSensor = sensorManager?.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)
        if (rotationSensor!=null) {
            Log.d("DocsFragment","sensorManager registed!")
            sensorManager?.registerListener(this, rotationSensor , SensorManager.SENSOR_DELAY_NORMAL)
        }

        presenter.setup(
            arguments?.getBoolean("isClient"),
            arguments?.getBoolean("isBike") ?: false
        )
        resetStatusIcons()

        presenter.loadDocuments()
    }

    /**
     * Local data is restored only when the fragment is being recreated from saved state.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState != null) {
            presenter.restoreDataLocal()
        }
    }

    override fun onDestroy() {
        // Saves only when the base class allows moving on.
        if (allowProceed) presenter.saveDataLocal()

        sensorManager?.unregisterListener(this)
        rotationSensor = null
        documentDialog?.dismiss()
        permissionDialog?.dismiss()
        photoDialog?.dismiss()

        super.onDestroy()
    }

    /**
     * The preview is closed before the sign-up goes on to its last step, so it doesn't stay over it.
     */
    override fun onDocumentsDone() {
        photoDialog?.dismiss()
        super.onDocumentsDone()
    }

    /**
     * Puts the preview back into its first layout state, so the user can act on it again, and
     * shows the presenter's message.
     */
    override fun showUploadError(messageCode: Int) {
        photoDialog?.findViewById<RelativeLayout>(R.id.layout_card)?.invisible()
        photoDialog?.findViewById<RelativeLayout>(R.id.layout_loading)?.visible()

        showToast(messageCode)
    }

    override fun showPermissionAlert() {
        val context = context ?: return
        // Only shown after a previous decline reported by hasBeenDecline, and never on top of an
        // open copy.
        if (!context.hasBeenDecline()) return
        if (permissionDialog?.isShowing == true) return

        val builder = AlertDialog.Builder(context)
        builder.setTitle(getString(R.string.alert_popup_permission_title))
        builder.setMessage(getString(R.string.alert_popup_permission_message))

        builder.setPositiveButton(R.string.alert_popup_permission_option_enable) { dialog, which -> onSettingsConfirm() }
        builder.setNegativeButton(R.string.alert_popup_permission_option_cancel) { dialog, which -> onSettingsCancel() }

        permissionDialog = builder.create()
        permissionDialog?.show()
    }

    /**
     * The back camera is the default. For "FOTO" the camera is started a second time with the
     * front camera. bindCamera calls unbindAll and reads useFrontCamera only when its listener
     * runs, so the front camera is the one left bound.
     */
    override fun showDocument(documentCode: String) {
        photoDialog?.dismiss()
        getBinding().btnTake.isEnabled = true
        getBinding().containerPbValidatingPhoto.invisible()
        docCurrent = documentCode
        useFrontCamera = false
        startCamera()

        // Any unknown code is shown as the raw code.
        getBinding().txtTitle.text = when (documentCode) {
            "CNH" -> getString(R.string.alert_dialog_docs_cnh_name)
            "ALVARA" -> getString(R.string.alert_dialog_docs_alvara_name)
            "ANTECEDENTES" -> getString(R.string.alert_dialog_docs_antecedentes_name)
            "RESIDENCIA" -> getString(R.string.alert_dialog_docs_residencia_name)
            "DOCUMENTO" -> getString(R.string.alert_dialog_docs_documento_name)
            "FOTO" -> getString(R.string.alert_dialog_docs_foto_name)
            else -> documentCode
        }

        if (documentCode == "FOTO") {
            getBinding().imgFrame.setImageResource(R.drawable.img_selfie_frame)
            isSelfie = true
            useFrontCamera = true
            startCamera()
        } else {
            getBinding().imgFrame.setImageResource(R.drawable.img_documents_frame)
            isSelfie = false
        }

        // Runs after txtTitle is set, because the document message formats the title text that was
        // just assigned.
        val title = if (documentCode == "FOTO") {
            getString(R.string.popup_camera_permit_faceid)
        } else {
            getString(R.string.popup_camera_permit_docs, getBinding().txtTitle.text)
        }

        documentDialog = AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setPositiveButton(R.string.ok, null)
            .create()
        documentDialog?.show()
    }

    private fun hasCameraPermission() = cameraPermissions.all {
        ContextCompat.checkSelfPermission(requireContext(), it) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Asynchronous: bindCamera runs on the main thread once the provider is ready. useFrontCamera
     * and the binding are read then, not at call time.
     */
    private fun startCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())

        cameraProviderFuture.run {
            addListener({ bindCamera(cameraProviderFuture) }, ContextCompat.getMainExecutor(requireContext()))
        }
        setupButtons()
    }

    /**
     * A new ImageCapture replaces the old one on every bind. unbindAll keeps only one preview and
     * capture pair bound. If binding fails, the error is only printed and imageCapture still
     * points to the unbound instance.
     */
    private fun bindCamera(cameraProviderFuture: ListenableFuture<ProcessCameraProvider>) {
        val cameraProvider = cameraProviderFuture.get()

        val preview = Preview.Builder().build().also {
            it.setSurfaceProvider(getBinding().cameraPreviewView.surfaceProvider)
        }
        imageCapture = ImageCapture.Builder().build()
        val cameraSelector = if (useFrontCamera) CameraSelector.DEFAULT_FRONT_CAMERA else CameraSelector.DEFAULT_BACK_CAMERA

        try {
            cameraProvider.unbindAll()
            cameraProvider.bindToLifecycle(this, cameraSelector, preview, imageCapture)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The toast appears even if imageCapture is still null, in which case nothing is captured. The
     * spinner is turned on only in onCaptureSuccess, so onError does not need to turn it off.
     */
    private fun takePicture() {
        Toast.makeText(requireContext(), getString(R.string.taking_photo_info), Toast.LENGTH_SHORT).show()

        imageCapture?.takePicture(
            ContextCompat.getMainExecutor(requireContext()),
            object : ImageCapture.OnImageCapturedCallback() {
                @SuppressLint("UnsafeOptInUsageError")
                override fun onCaptureSuccess(imageProxy: ImageProxy) {
                    setValidating(true)
                    CoroutineScope(Dispatchers.Main).launch {
                        try {
                            cameraCapture(imageProxy)
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                            setValidating(false)
                            showCaptureError()
                        }
                    }
                }

                override fun onError(exception: ImageCaptureException) {
                    exception.printStackTrace()
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.camera_photo_error),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        )
    }

    /**
     * Throws IOException when the activity is gone or decoding returns null, and pickImageLauncher
     * hides the spinner for that. A document photo skips rotation and face checks. A selfie is
     * turned by the EXIF angle read from uri.path before detection.
     */
    private suspend fun galleryPhoto(uri: Uri) {
        val context = activity ?: throw IOException("Activity is null")
        val photo = withContext(Dispatchers.IO) { loadBitmap(context.contentResolver, uri) } ?: throw IOException("Bitmap is null")

        if (!isSelfie) {
            runOnMain { showPhotoPreview(photo, uri) }
            return
        }
        val rotateDegrees = ImageUtils.getCameraPhotoOrientation(uri.path)
        Log.d("DocsFragment", "takePhoto rotateDegrees:$rotateDegrees")
        val photoNew = BitmapUtils().rotateBitmap(photo, rotateDegrees)
        val faces = detectFaces(photoNew)

        if (hasSingleFaceWithEyes(faces)) {
            runOnMain { showPhotoPreview(photoNew, uri) }
        } else {
            runOnMain {
                setValidating(false)
                showCaptureError()
            }
        }
    }

    /**
     * The final angle combines the sensor's rotation with the camera's. For example, a back camera
     * with rotationDegrees 90 and smartphoneRotation 90 gives 0, while a front camera with 270 and
     * 90 gives 360. The value is passed to rotateBitmap unchanged.
     */
    private suspend fun cameraCapture(imageProxy: ImageProxy) {
        val photo = imageProxy.image?.let { image ->
            BitmapUtils().imageToBitmap(image)
        }
        // The proxy is closed right after conversion, whether or not a bitmap came out, so the
        // next capture is not blocked. A null image ends the capture silently, and the validating
        // spinner is hidden.
        imageProxy.close()
        if (photo == null) {
            runOnMain { setValidating(false) }
            return
        }

        Log.d("DocsFragment", "takePhoto smartphoneRotation:$smartphoneRotation imageProxy.rotation:${imageProxy.imageInfo.rotationDegrees}")
        val rotationFinal = if (useFrontCamera) imageProxy.imageInfo.rotationDegrees+smartphoneRotation else imageProxy.imageInfo.rotationDegrees-smartphoneRotation
        val photoNew = BitmapUtils().rotateBitmap(photo, rotationFinal)

        if (!isSelfie) {
            runOnMain { showPhotoPreview(photoNew) }
            return
        }

        val faces = detectFaces(photoNew)
        if (hasSingleFaceWithEyes(faces)) {
            runOnMain { showPhotoPreview(photoNew) }
        } else {
            runOnMain {
                setValidating(false)
                showCaptureError()
            }
        }
    }

    /**
     * Valid only between onCreateView and the binding being cleared. Calling it earlier throws.
     */
    private fun getBinding() = binding!!

    /**
     * Only rotation-vector events are used. The axes are remapped for the current display rotation
     * so that roll is measured in the display's frame.
     */
    override fun onSensorChanged(event: SensorEvent?) {
        if (event != null) {
            if (event.sensor?.type == Sensor.TYPE_ROTATION_VECTOR) {
                val rotation = activity?.windowManager?.defaultDisplay?.rotation
                var sensorMatrix = FloatArray(9)
                var sensorOrientation = FloatArray(3)
                // Remap the axes according to the current display rotation.
                val (axisXNew, axisYNew) = when (rotation) {
                    Surface.ROTATION_90 -> Pair(SensorManager.AXIS_Z,  SensorManager.AXIS_MINUS_X)
                    Surface.ROTATION_180 -> Pair(SensorManager.AXIS_MINUS_X,  SensorManager.AXIS_MINUS_Z)
                    Surface.ROTATION_270 -> Pair(SensorManager.AXIS_MINUS_Z, SensorManager.AXIS_X)
                    else -> Pair(SensorManager.AXIS_X,  SensorManager.AXIS_Z)
                }

                SensorManager.getRotationMatrixFromVector(sensorMatrix, event.values)
                val adjustedRotationMatrix = FloatArray(9)
                SensorManager.remapCoordinateSystem(sensorMatrix, axisXNew, axisYNew, adjustedRotationMatrix)
                // Get the orientation of the device (azimuth, pitch, roll) based on the rotation matrix.
                SensorManager.getOrientation(adjustedRotationMatrix, sensorOrientation)
                // sensorOrientation[0] for azimuth (rotation around the Z axis)
                // sensorOrientation[1] for pitch (rotation around the X axis)
                // sensorOrientation[2] for roll (rotation around the Y axis)
                // Roll in radians to an approximate, inverted angle in degrees.
                val angle = sensorOrientation[2] * -57
                // The roll is sorted into three steps. A roll of 1.0 rad gives an angle of -57 and
                // so -90, a roll of -1.0 rad gives 90, and anything within ±50 gives 0.
                smartphoneRotation = when {
                    angle > 50.0f -> 90
                    angle < -50.0f -> -90
                    else -> 0
                }
                Log.d("DocsFragment","onSensorChanged: smartphoneRotation:$smartphoneRotation")
            }
        }
    }

    /**
     * Accuracy changes are ignored, and only the values in onSensorChanged are used.
     */
    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {

    }

    companion object
}
