// Stand-in for ConstraintLayout's compose layer (published for Android only): just the members this
// project calls, with the solving handed to constraintlayout-core.
package androidx.constraintlayout.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.core.widgets.ConstraintAnchor.Type
import androidx.constraintlayout.core.widgets.ConstraintWidget
import androidx.constraintlayout.core.widgets.ConstraintWidget.DimensionBehaviour
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer

private object Parent

class ConstrainedLayoutReference(val id: Any) {
    /**
     * Here start and end always map to the left and right anchors, ignoring layout direction; the
     * real library swaps them in right-to-left layouts.
     */
    val start = Anchor(id, Type.LEFT)
    val end = Anchor(id, Type.RIGHT)
    val top = Anchor(id, Type.TOP)
    val bottom = Anchor(id, Type.BOTTOM)

    class Anchor(internal val id: Any, internal val type: Type)
}

private class Link(val type: Type, val target: ConstrainedLayoutReference.Anchor, val margin: Dp)

class ConstrainScope internal constructor() {
    val parent = ConstrainedLayoutReference(Parent)
    val start = LinkableAnchor(Type.LEFT)
    val end = LinkableAnchor(Type.RIGHT)
    val top = LinkableAnchor(Type.TOP)
    val bottom = LinkableAnchor(Type.BOTTOM)
    private val links = mutableListOf<Link>()

    inner class LinkableAnchor internal constructor(private val type: Type) {
        // Any anchor may link to any other here, so top.linkTo(parent.start) compiles. The real
        // library types start and end as vertical anchors and top and bottom as horizontal ones,
        // and rejects such mixes at compile time.
        fun linkTo(anchor: ConstrainedLayoutReference.Anchor, margin: Dp = 0.dp) {
            links += Link(type, anchor, margin)
        }
    }

    internal fun applyTo(widget: ConstraintWidget, widgetFor: (Any) -> ConstraintWidget, px: (Dp) -> Int) =
        links.forEach { widget.connect(it.type, widgetFor(it.target.id), it.target.type, px(it.margin)) }
}

class ConstraintSetScope internal constructor() {
    internal val scopes = LinkedHashMap<Any, ConstrainScope>()

    fun createRefFor(id: Any) = ConstrainedLayoutReference(id)

    fun constrain(ref: ConstrainedLayoutReference, constrainBlock: ConstrainScope.() -> Unit) {
        scopes.getOrPut(ref.id) { ConstrainScope() }.constrainBlock()
    }
}

class ConstraintSet(description: ConstraintSetScope.() -> Unit) {
    internal val scope = ConstraintSetScope().apply(description)
}

interface DesignInfoProvider

val DesignInfoDataKey = SemanticsPropertyKey<DesignInfoProvider>("DesignInfoProvider")
var SemanticsPropertyReceiver.designInfoProvider by DesignInfoDataKey

open class Measurer : DesignInfoProvider {
    /** Sets built with the DSL declare no design elements, so there are none to emit. */
    open fun createDesignElements(composer: Composer?, changed: Int) {}

    internal fun MeasureScope.measure(
        set: ConstraintSet,
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        val root = ConstraintWidgetContainer()
        val widgets = HashMap<Any, ConstraintWidget>()
        val widgetFor = { id: Any ->
            if (id == Parent) root else widgets.getOrPut(id) { ConstraintWidget().also(root::add) }
        }
        val loose = constraints.copy(minWidth = 0, minHeight = 0)
        val placed = measurables.map { m ->
            val placeable = m.measure(loose)
            placeable to widgetFor(m.layoutId ?: m).apply { setDimension(placeable.width, placeable.height) }
        }
        set.scope.scopes.forEach { (id, scope) -> scope.applyTo(widgetFor(id), widgetFor) { it.roundToPx() } }
        root.horizontalDimensionBehaviour =
            if (constraints.hasFixedWidth) DimensionBehaviour.FIXED else DimensionBehaviour.WRAP_CONTENT
        root.verticalDimensionBehaviour =
            if (constraints.hasFixedHeight) DimensionBehaviour.FIXED else DimensionBehaviour.WRAP_CONTENT
        root.setDimension(constraints.minWidth, constraints.minHeight)
        root.layout()
        return layout(constraints.constrainWidth(root.width), constraints.constrainHeight(root.height)) {
            placed.forEach { (placeable, widget) -> placeable.place(widget.x, widget.y) }
        }
    }
}

open class MotionMeasurer : Measurer()

class MotionLayoutScope

@Composable
fun ConstraintLayout(
    constraintSet: ConstraintSet,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    val measurer = remember { Measurer() }
    Layout(content, modifier) { measurables, constraints ->
        with(measurer) { measure(constraintSet, measurables, constraints) }
    }
}
