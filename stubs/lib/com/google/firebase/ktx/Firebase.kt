// Stand-in for Firebase KTX (com.google.firebase.ktx), used here without Google's servers: the
// receiver object of the Kotlin Firebase extensions (Firebase.dynamicLinks).
package com.google.firebase.ktx

object Firebase
