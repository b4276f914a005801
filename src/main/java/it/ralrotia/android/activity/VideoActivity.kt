/*
 * Plays one YouTube video full screen, starting from a second offset given in the launching
 * intent, and reports back how far playback got. onCreate reads the video id and start offset,
 * then initUI wires the close button, the optional cast button and the local player, whose
 * listener keeps the duration and current-second fields up to date. goBack puts those two values
 * into a RESULT_OK intent and finishes, so back, close and the end of the video all return the
 * same kind of result. When the remote config flag is "true" and Play Services is available,
 * initChromecast builds a cast context whose player loads the same video and also updates the
 * current second.
 */
package it.ralrotia.android.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.CastContext
import com.pierfrancescosoffritti.androidyoutubeplayer.chromecast.chromecastsender.ChromecastYouTubePlayerContext
import com.pierfrancescosoffritti.androidyoutubeplayer.chromecast.chromecastsender.io.infrastructure.ChromecastConnectionListener
import com.pierfrancescosoffritti.androidyoutubeplayer.chromecast.chromecastsender.utils.PlayServicesUtils
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback
import it.ralrotia.android.core.Constants
import it.ralrotia.android.databinding.ActivityVideoBinding
import it.ralrotia.android.service.RemoteConfigService

class VideoActivity : AppCompatActivity() {

    /**
     * When this stays null, the local player shows the error text instead of loading, and the cast
     * player loads nothing.
     */
    var videoId: String? = null
    private lateinit var viewBinding: ActivityVideoBinding
    /**
     * Used by both Play Services availability checks, so onActivityResult can recognise the result
     * of that check's resolution flow.
     */
    private val googlePlayServicesAvailabilityRequestCode = 1
    /**
     * Whole seconds to resume from; both players receive it as a Float when they load the video.
     */
    private var startSeconds = 0
    /**
     * Set from the player's Float values by truncation, so 245.8 becomes 245; stays 0 if the
     * player never reports one.
     */
    private var videoDurationSeconds: Int = 0
    private var videoCurrentSeconds: Int = 0
    /**
     * Set only by initChromecast, so it stays null whenever casting is disabled or Play Services
     * was never confirmed available.
     */
    private var chromecastContext: ChromecastYouTubePlayerContext? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityVideoBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        // Hide the toolbar if it's there
        supportActionBar?.hide()

        // Extra passed with the video id
        this.videoId = intent.extras?.getString(Constants.INTENT_EXTRA_VIDEO_ID)
        // Bundle.getInt returns 0 when the key is absent, so a missing offset also starts at the
        // beginning.
        this.startSeconds = if (intent.extras == null) 0 else intent.extras!!.getInt(Constants.INTENT_EXTRA_VIDEO_CURRENT)

        initUI()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewBinding.youtubePlayerView.release()
        // The cast context listens to the shared session manager until it is released.
        chromecastContext?.release()
    }

    override fun onBackPressed() {
        goBack()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // After the user returns from the Play Services resolution flow, availability is checked
        // again and casting is set up in the callback.
        if (requestCode == googlePlayServicesAvailabilityRequestCode) //play services resolution request
            PlayServicesUtils.checkGooglePlayServicesAvailability(this, googlePlayServicesAvailabilityRequestCode) { initChromecast() }
    }

    /**
     * Always finishes with RESULT_OK carrying the latest duration and current second, even when
     * they are still 0.
     */
    private fun goBack() {
        val intent = Intent()
        intent.putExtra(Constants.INTENT_EXTRA_VIDEO_DURATION, this.videoDurationSeconds)
        intent.putExtra(Constants.INTENT_EXTRA_VIDEO_CURRENT, this.videoCurrentSeconds)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun initUI() {
        // Close button
        viewBinding.btnClose.setOnClickListener {
            goBack()
        }

        // Chromecast button
        viewBinding.mediaRouteButton.visibility = View.VISIBLE
        // Any value other than the exact string "true", including a missing key, hides the cast
        // button and skips Play Services and cast setup.
        if ((RemoteConfigService.remoteConfigValues)[RemoteConfigService.Configs.CHROMECAST.key] == "true") {
            CastButtonFactory.setUpMediaRouteButton(this, viewBinding.mediaRouteButton)
            PlayServicesUtils.checkGooglePlayServicesAvailability(this, googlePlayServicesAvailabilityRequestCode) {
                try {
                    initChromecast()
                } catch (e: Exception) {
                }
            }
        } else {
            viewBinding.mediaRouteButton.visibility = View.GONE
        }

        // Youtube player
        lifecycle.addObserver(viewBinding.youtubePlayerView)
        // This listener, together with the cast player's listener, keeps the progress fields that
        // goBack returns up to date.
        viewBinding.youtubePlayerView.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {
            }

            override fun onVideoDuration(youTubePlayer: YouTubePlayer, duration: Float) {
                videoDurationSeconds = duration.toInt()
            }

            override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
                this@VideoActivity.videoCurrentSeconds = second.toInt()
            }

            override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {
                when (state) {
                    PlayerConstants.PlayerState.ENDED -> {
                        // Mark the video as watched to the end
                        videoCurrentSeconds = videoDurationSeconds
                        goBack()
                    }
                    // Do nothing with the other states
                    PlayerConstants.PlayerState.UNSTARTED -> {}
                    PlayerConstants.PlayerState.PLAYING -> {}
                    PlayerConstants.PlayerState.PAUSED -> {}
                    PlayerConstants.PlayerState.BUFFERING -> {}
                    PlayerConstants.PlayerState.VIDEO_CUED -> {}
                    PlayerConstants.PlayerState.UNKNOWN -> {}
                }
            }
        })
        // Runs once the embedded player is ready, so the video loads at startSeconds without
        // waiting on onReady above.
        viewBinding.youtubePlayerView.getYouTubePlayerWhenReady(object : YouTubePlayerCallback {
            override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) {
                // Load video
                if (videoId != null) {
                    youTubePlayer.loadVideo(videoId!!, startSeconds.toFloat())
                } else {
                    viewBinding.videoErrorTextView.visibility = View.VISIBLE
                }
            }
        })
    }

    private fun initChromecast() {
        // The cast context is shared by the whole app; the player context attaches to its session
        // manager.
        val sessionManager = CastContext.getSharedInstance(this).sessionManager
        chromecastContext = ChromecastYouTubePlayerContext(
            sessionManager,
            object : ChromecastConnectionListener {
                override fun onChromecastConnecting() {
                    Log.d(this::class.java.simpleName, "onChromecastConnecting")
                }

                // A player is set up only after a cast session connects; connecting and
                // disconnecting are just logged.
                override fun onChromecastConnected(chromecastYouTubePlayerContext: ChromecastYouTubePlayerContext) {
                    Log.d(this::class.java.simpleName, "onChromecastConnected")
                    initializeCastPlayer(chromecastYouTubePlayerContext)
                }

                override fun onChromecastDisconnected() {
                    Log.d(this::class.java.simpleName, "onChromecastDisconnected")
                }

                private fun initializeCastPlayer(chromecastYouTubePlayerContext: ChromecastYouTubePlayerContext) {
                    chromecastYouTubePlayerContext.initialize(object : AbstractYouTubePlayerListener() {
                        override fun onReady(youTubePlayer: YouTubePlayer) {
                            if (videoId != null) {
                                // Like the local player, the cast player resumes at startSeconds.
                                youTubePlayer.loadVideo(videoId!!, startSeconds.toFloat())
                            }
                        }

                        // Writes the same field as the local player, so whichever player reported
                        // last decides the returned position; the cast player never updates the
                        // duration.
                        override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
                            this@VideoActivity.videoCurrentSeconds = second.toInt()
                        }
                    })
                }
            }
        )
    }
}
