// Stand-in for the reCAPTCHA SDK's error type (see Recaptcha.kt).
package com.google.android.recaptcha

class RecaptchaException(message: String) : Exception(message)
