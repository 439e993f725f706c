/*
 * Checks that closing the output window asks to confirm exit, and that answering no leaves the
 * window showing.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ExitTest {

  @Test
  public void closingTheOutputWindowAsksAndNoKeepsItRunning() throws Exception {
    FrameOut out = Gui.analyse(Gui.start(), Gui.input("x.fasta", ">a\nATGAAACCC\n"));
    assertEquals("Are you sure you want to exit?", Gui.closeAnsweringNo(out));
    assertTrue(out.isShowing());
  }
}
