/*
 * Runs the host's main with one workspace root and two typed action names, then checks that each
 * perform flips the action's shown name and adds, then removes, the state entity.
 */
import fleet.kernel.main
import java.io.ByteArrayOutputStream
import java.io.PrintStream

class LightweightIndexerPluginTest {
  fun testActionFlipsSettingAndKeepsState() {
    val out = ByteArrayOutputStream()
    System.setIn("Enable Fuzzy Resolve\nDisable Fuzzy Resolve\n".byteInputStream())
    System.setOut(PrintStream(out))
    main(arrayOf("ws"))
    // The blank line before the closing quotes keeps a trailing newline after trimIndent, matching
    // the final println.
    val expected = """
      [lightweightIndexer.fuzzyResolve]
      [Enable Fuzzy Resolve] [SharedWorkspaceRootEntity]
      [Disable Fuzzy Resolve] [SharedWorkspaceRootEntity, LightweightIndexerState]
      [Enable Fuzzy Resolve] [SharedWorkspaceRootEntity]

    """.trimIndent()
    check(out.toString() == expected) { out }
  }
}
