package androidx.compose.foundation

@JvmInline
value class GraphicsSurfaceZOrder private constructor(val zOrder: Int) {
    companion object {
        val OnTop = GraphicsSurfaceZOrder(zOrder = 2)
        val MediaOverlay = GraphicsSurfaceZOrder(zOrder = 1)
        val Behind = GraphicsSurfaceZOrder(zOrder = 0)
    }
}
