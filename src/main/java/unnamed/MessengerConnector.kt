/*
 * Takes an Android Messenger and a MessengerClient callback to connect with.
 */
package unnamed

import android.os.Messenger

interface MessengerConnector {
    fun connect(  messenger: Messenger, onConnect: MessengerClient.Callback   )
}
