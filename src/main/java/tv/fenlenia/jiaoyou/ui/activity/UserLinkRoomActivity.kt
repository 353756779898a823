/*
 * Activity shell of a call. start() puts the RemoteUserData under the key key_receiver. onCreate
 * hands all intent extras to a UserLinkRoomFragment placed in the content view.
 */
package tv.fenlenia.jiaoyou.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.chat.message.MessageManager
import app.chat.util.MessageType
import com.abc.videorenderlib.info.RemoteUserData
import tv.fenlenia.jiaoyou.ui.fragment.UserLinkRoomFragment

/** The call room: UserLinkRoomFragment with the call's RemoteUserData. */
class UserLinkRoomActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on first creation; after recreation the restored fragment is kept, so the room is
        // not added twice.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, UserLinkRoomFragment().apply { arguments = intent.extras }).commit()
        }
    }

    /** Speed matching recovers once the room is closed. */
    override fun onDestroy() {
        super.onDestroy()
        // isFinishing tells a real close apart from a configuration change. The close-link message
        // is sent when the room closes, not on rotation.
        if (isFinishing) MessageManager.instance.sendMessage(MessageType.closeLinkPageType(), null, null)
    }

    companion object {
        fun start(context: Context, data: RemoteUserData) {
            val intent = Intent(context, UserLinkRoomActivity::class.java).putExtra("key_receiver", data)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
