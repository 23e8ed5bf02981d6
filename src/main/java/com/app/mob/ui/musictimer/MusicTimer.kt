package com.app.mob.ui.musictimer

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** One piece of the music timer's list: its title, cover and sound. */
@Parcelize
data class MusicTimer(val title: String?, val img1: String?, val mp3Url: String?) : Parcelable
