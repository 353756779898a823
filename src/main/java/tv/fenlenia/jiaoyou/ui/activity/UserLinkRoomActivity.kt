package tv.fenlenia.jiaoyou.ui.activity

import androidx.appcompat.app.AppCompatActivity

/** The call room. */
class UserLinkRoomActivity : AppCompatActivity()
