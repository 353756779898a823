package tv.fenlenia.jiaoyou.ui.view

import android.content.Context
import android.util.AttributeSet
import com.yalantis.ucrop.view.UCropView

/** The photo crop page's crop view. */
class MyUCropView(context: Context, attrs: AttributeSet?) : UCropView(context, attrs)
