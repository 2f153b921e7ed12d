package lorvilia.opencart.mobikul.mlkit

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.Camera
import android.os.Bundle
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.ml.vision.text.FirebaseVisionText
import java.nio.ByteBuffer
import lorvilia.opencart.mobikul.BaseActivity
import lorvilia.opencart.mobikul.CategoryActivity
import lorvilia.opencart.mobikul.LayoutIds
import lorvilia.opencart.mobikul.R
import lorvilia.opencart.mobikul.ViewIds
import lorvilia.opencart.mobikul.databinding.CameraPreviewBindingBase
import lorvilia.opencart.mobikul.roomdatabase.SearchHistoryDao
import lorvilia.opencart.mobikul.roomdatabase.SearchWord

/**
 * Camera search: opened from the search screen with "selectedModel" naming what the camera looks
 * for (text in a message, or a product's title). The camera's frames go to the text recognizer;
 * the text it reads is offered as labels (a message: one label a block; a title: one label a
 * line), and the label chosen is searched as the search screen searches a word.
 */
class CameraSearchActivity : BaseActivity() {

    var camera: Camera? = null
    private var processor: FrameProcessor? = null
    private lateinit var graphicOverlay: GraphicOverlay
    private lateinit var preview: SurfaceView
    private val labels = ArrayList<String>()
    private lateinit var labelAdapter: LabelListAdapter
    private var selectedModel = messageModel
    private var permissionRequested = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: CameraPreviewBindingBase = DataBindingUtil.setContentView(this, LayoutIds.activity_camera_search)
        selectedModel = intent.getStringExtra("selectedModel") ?: messageModel
        graphicOverlay = findViewById(ViewIds.graphic_overlay)!!
        // The preview surface goes under the overlay in the preview's frame.
        preview = SurfaceView(this)
        binding.previewContainer.addView(preview, 0)
        findViewById<TextView>(ViewIds.camera_instruction)!!.text = getString(
            if (selectedModel == titleModel) R.string.camera_search_title else R.string.camera_search_message)
        val list = findViewById<RecyclerView>(ViewIds.label_list)!!
        list.layoutManager = LinearLayoutManager(this)
        labelAdapter = LabelListAdapter(this, labels)
        list.adapter = labelAdapter
        preview.holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {
                camera?.setPreviewDisplay(holder)
            }

            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}
            override fun surfaceDestroyed(holder: SurfaceHolder) {}
        })
    }

    override fun onResume() {
        super.onResume()
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startCamera()
        } else if (!permissionRequested) {
            permissionRequested = true
            requestPermissions(arrayOf(Manifest.permission.CAMERA), cameraPermissionRequest)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == cameraPermissionRequest && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startCamera()
        }
    }

    /** Each preview frame goes to the text recognizer, which drops frames while it is busy. */
    private fun startCamera() {
        if (camera != null) return
        val opened = Camera.open() ?: return
        val textProcessor = TextRecognitionProcessor(this)
        processor = textProcessor
        opened.setPreviewCallback { data, cam ->
            val size = cam.parameters.previewSize
            val metadata = FrameMetadata.Builder().setWidth(size.width).setHeight(size.height)
                .setRotation(0).setCameraFacing(Camera.CameraInfo.CAMERA_FACING_BACK).build()
            textProcessor.process(ByteBuffer.wrap(data), metadata, graphicOverlay)
        }
        if (preview.holder.surface?.isValid == true) opened.setPreviewDisplay(preview.holder)
        opened.startPreview()
        camera = opened
    }

    override fun onPause() {
        super.onPause()
        camera?.setPreviewCallback(null)
        camera?.stopPreview()
        camera?.release()
        camera = null
        processor?.stop()
        processor = null
    }

    /** The recognized text becomes the labels offered. */
    fun onTextRecognized(text: FirebaseVisionText) {
        val found = if (selectedModel == titleModel) text.textBlocks.flatMap { block -> block.lines.map { it.text } }
        else text.textBlocks.map { it.text.replace('\n', ' ') }
        labels.clear()
        labels.addAll(found.filter { it.isNotBlank() })
        labelAdapter.notifyDataSetChanged()
    }

    /** The chosen label is kept in the search history and searched. */
    fun onLabelSelected(position: Int) {
        val word = labels[position]
        val searchWord = SearchWord()
        searchWord.word = word
        SearchHistoryDao.insert(this, searchWord)
        startActivity(Intent(this, CategoryActivity::class.java).putExtra("search", word))
        finish()
    }

    companion object {
        const val messageModel = "message"
        const val titleModel = "title"
        private const val cameraPermissionRequest = 2
    }
}
