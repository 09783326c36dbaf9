/*
 * Single-method contract that turns a name, context and attributes into a nullable View, possibly
 * throwing.
 */
package unnamed

import android.content.Context
import android.util.AttributeSet
import android.view.View

interface FallbackViewCreator {

  @Throws(ClassNotFoundException::class, IllegalAccessException::class)
  fun createFallbackView(parent: View?, name: String, context: Context, attrs: AttributeSet): View?
}
