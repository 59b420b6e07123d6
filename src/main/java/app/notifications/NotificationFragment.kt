/*
 * Shows one stored notification on screen, with a presenter doing the loading and the fragment
 * acting as its view. newInstance puts the notification id into the arguments. onViewCreated
 * inflates nothing new, builds the presenter with the database and hands it that id. The presenter
 * then calls back either showNotification, which fills the bound views, or showNotFound, which
 * shows a toast and leaves the screen.
 */
package app.notifications

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.BaseFragment
import app.ui.binding.NotificationBinding
import com.bumptech.glide.Glide
import com.quaderio.R
import com.quaderio.data.db.AppRoomDatabase
import com.quaderio.data.db.models.Notification
import com.quaderio.utils.ViewUtils

class NotificationFragment : BaseFragment(), NotificationView {

    private var binding: NotificationBinding? = null

    private lateinit var presenter: NotificationPresenter

    /**
     * Throws if called before onCreateView has set the binding, so view callbacks must come after
     * inflation.
     */
    private fun getBinding(): NotificationBinding = binding!!

    private fun goBack() {
        activity?.onBackPressed()
    }

    override fun showNotFound() {
        showToast(R.string.error_notification_not_found)
        // Going back is posted 500 ms later on the main looper, so the toast is shown first.
        Handler(Looper.getMainLooper()).postDelayed({ goBack() }, 500)
    }

    override fun showNotification(notification: Notification) {
        getBinding().apply {
            when {
                // A null or empty title hides the title view instead of setting blank text.
                notification.title.isNullOrEmpty() -> ViewUtils.hide(notificationTitle)
                else -> notificationTitle.text = notification.title
            }

            when {
                // The image view is made visible only after a non-empty URL has been given to
                // Glide.
                !notification.imageUrl.isNullOrEmpty() -> {
                    Glide.with(this@NotificationFragment)
                        .load(notification.imageUrl)
                        .into(notificationImage)
                    ViewUtils.show(notificationImage)
                }
            }

            message.text = notification.message
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = NotificationBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getBinding().apply {
            // Lets a long message scroll inside its own text view.
            message.movementMethod = ScrollingMovementMethod()
        }

        // The presenter answers synchronously here, so the binding created in onCreateView is
        // already in place for its callbacks.
        presenter = NotificationPresenter(this, AppRoomDatabase.get(requireContext()))
        arguments?.let {
            // A missing key makes getInt return 0, which the presenter treats as not found; null
            // arguments load nothing at all.
            presenter.loadNotification(it.getInt(ARG_NOTIFICATION_ID))
        }
    }

    companion object {
        private const val ARG_NOTIFICATION_ID = "NOTIFICATION_ID_KEY"

        fun newInstance(notification: Notification): NotificationFragment {
            val fragment = NotificationFragment()

            fragment.arguments = Bundle().apply {
                putInt(ARG_NOTIFICATION_ID, notification.id)
            }

            return fragment
        }
    }
}
