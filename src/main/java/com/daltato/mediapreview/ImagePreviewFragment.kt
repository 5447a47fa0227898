/*
 * Shows one image: newInstance stores the URL in the fragment arguments, onCreateView inflates the
 * bound layout, and onViewCreated passes that URL to ImageLoader for photoView.
 */
package com.daltato.mediapreview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import config.DataBindingConfig
import com.luck.picture.yupao.R
import com.luck.picture.yupao.databinding.PictureFragmentImagePreviewBinding
import com.daltato.scafold.binding.BindViewMangerV2
import image.ImageLoader

class ImagePreviewFragment : Fragment() {

    /**
     * Assigned only in onCreateView, so any use before the view exists throws.
     */
    private lateinit var binding: PictureFragmentImagePreviewBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = BindViewMangerV2.inflate(
            this, inflater, container, DataBindingConfig(R.layout.picture_fragment_image_preview, 0, null)
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView, so binding is set; if the argument is missing, a null URL goes
        // to the loader.
        ImageLoader.load(requireContext(), arguments?.getString(KEY_IMAGE_URL), 0, binding.photoView)
    }

    companion object Factory {
        private const val KEY_IMAGE_URL = "ImagePreviewFragment_Image_Url"

        /**
         * The URL goes into arguments rather than a constructor parameter, so it survives when the
         * system recreates the fragment.
         */
        fun newInstance(url: String?): ImagePreviewFragment {
            val fragment = ImagePreviewFragment()
            fragment.arguments = Bundle().apply {
                putString(KEY_IMAGE_URL, url)
            }
            return fragment
        }
    }
}
