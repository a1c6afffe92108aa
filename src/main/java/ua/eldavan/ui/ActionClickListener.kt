/*
 * Runs one of several screen actions on MainActivity when a view is clicked, chosen by the
 * actionId given at construction. The actions are showing the player sheet, navigating to the
 * alarm, search, brand or timer screens, composing a feedback email, quitting playback and the
 * app, going back, or opening the end drawer. Each listener instance is bound to one action, and
 * any id outside 0 to 7 falls through to the timer screen.
 */
package ua.eldavan.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.telephony.TelephonyManager
import android.view.View
import app.device.PlayOrigin
import app.device.PlaybackState
import app.radioplayer.ext.FavoritesStore
import androidx.core.view.GravityCompat
import app.view.ViewUtils
import ua.eldavan.player.service.RadioService
import ua.eldavan.radioplayer.MainActivity
import ua.eldavan.radioplayer.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal class ActionClickListener(
    val actionId: Int,
    val activity: MainActivity
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (actionId) {
            0 -> {
                ViewUtils.hideKeyboard(activity)
                // The player sheet opens only when a station is current; otherwise only the
                // keyboard is hidden.
                if (activity.getPlayerViewModel().currentStation.value != null)
                    activity.showPlayerSheet()
            }
            1 -> activity.navigateTo(PlayOrigin.ALARM, false)
            2 -> {
                // Toggles between screens: with search showing, the tap goes to the brand screen,
                // otherwise to search.
                if (activity.searchVisible) {
                    activity.navigateTo(PlayOrigin.BRAND, false)
                } else
                    activity.navigateTo(PlayOrigin.SEARCH, false)
            }
            3 -> {
                val intent = Intent(Intent.ACTION_SENDTO)
                intent.data = Uri.parse("mailto:")
                intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@app.example"))
                intent.putExtra(Intent.EXTRA_SUBJECT, "RadioPlayer App Feedback")
                val brand = Build.BRAND
                // Capitalize the first letter of the brand
                val manufacturer = if (brand.isNotEmpty() && brand[0].isLowerCase()) {
                    buildString {
                        val titleChar = Character.toTitleCase(brand[0])
                        // For most letters the title case equals the upper case, so the English
                        // upper case is used, while letters with a distinct title form keep it.
                        // Example: "samsung" becomes "Samsung".
                        if (titleChar != Character.toUpperCase(brand[0])) {
                            append(titleChar)
                        } else {
                            append(brand.substring(0, 1).uppercase(Locale.ENGLISH))
                        }
                        append(brand.substring(1))
                    }
                } else brand
                // Removes every case-insensitive occurrence of the brand and then leading spaces.
                // For example, brand "samsung" and model "Samsung SM-X1" give "SM-X1", so the
                // description reads "Samsung SM-X1".
                val model = Build.MODEL.replace("(?i)$brand".toRegex(), "").trimStart()
                val deviceDescription = "$manufacturer $model"
                val systemVersion = Build.VERSION.RELEASE
                val connectivityManager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetwork = connectivityManager.activeNetworkInfo
                // No network or a disconnected one gives "-" and Wi-Fi gives "WIFI". Mobile gives
                // a generation plus the operator name, such as "4G, <operator>" for subtype 13,
                // and any other network type gives "?".
                val internetAccess = if (activeNetwork == null || !activeNetwork.isConnected) {
                    "-"
                } else if (activeNetwork.type == ConnectivityManager.TYPE_WIFI) {
                    "WIFI"
                } else if (activeNetwork.type == ConnectivityManager.TYPE_MOBILE) {
                    val connectionType = when (activeNetwork.subtype) {
                        1, 2, 4, 7, 11, 16 -> "2G"
                        3, 5, 6, 8, 9, 10, 12, 14, 15, 17 -> "3G"
                        13, 18, 19 -> "4G"
                        20 -> "5G"
                        else -> "?"
                    }
                    "$connectionType, ${(activity.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).networkOperatorName}"
                } else "?"
                val playerState = activity.getPlayerViewModel().playbackState.value as PlaybackState?
                val station = playerState?.station
                // The station line is added only while a station is set and playing.
                val player =
                    if (playerState != null && station != null && playerState.play) "\nStation: ${station.name}"
                    else ""
                val dateString = SimpleDateFormat("dd.MM.yyyy, HH:mm", Locale.getDefault()).format(Date())
                intent.putExtra(
                    Intent.EXTRA_TEXT,
                    "${activity.getString(R.string.feedback_message_prefix)}" +
                        "\n\nDevice: $deviceDescription" +
                        "\nOS: Android $systemVersion" +
                        "\nApp: 2.4.6 (254)" +
                        "\nInternet: $internetAccess" +
                        player +
                        "\n$dateString" +
                        "\n\n"
                )
                try {
                    activity.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    // If the direct start finds no activity, a chooser is tried only when some
                    // activity resolves the intent; any failure there is printed and dropped.
                    try {
                        if (intent.resolveActivity(activity.getPackageManager()) != null) {
                            activity.startActivity(Intent.createChooser(intent, null))
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
                // Set whether or not an email app was started.
                activity.drawerOpenPending = true
            }
            4 -> {
                // Throws ClassCastException if the store is not a FavoritesStore.
                val store = activity.playerStore.value as FavoritesStore
                val playerState = store.playbackState
                // The current station is remembered before the service is stopped and the activity
                // finished.
                playerState.station?.let {
                    store.rememberStation(it)
                }
                val context = store.playbackContext.context
                context.stopService(Intent(context, RadioService::class.java))
                activity.finish()
            }
            5 -> activity.onBackPressed()
            6 -> {
                ViewUtils.hideKeyboard(activity)
                activity.drawerLayout.openDrawer(GravityCompat.END)
            }
            7 -> activity.navigateTo(PlayOrigin.BRAND, false)
            else -> activity.navigateTo(PlayOrigin.TIMER, false)
        }
    }
}
