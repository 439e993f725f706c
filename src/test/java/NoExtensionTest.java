/*
 * Checks that an input name with no extension saves into the input's own folder, not into a
 * subfolder named after the file.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

public class NoExtensionTest {

  @Test
  public void aFileNameWithoutExtensionSavesBesideTheFile() throws Exception {
    File f = Gui.input("genes", ">a\nATGAAACCC\n");
    FrameOut out = Gui.analyse(Gui.start(), f);
    File folder = f.getAbsoluteFile().getParentFile();
    assertEquals("Saving files to " + folder, Gui.save(out, folder, "stats"));
    assertTrue(Gui.read(new File(folder, "stats-CODONS.txt")).endsWith("1.0 kgrams\n"));
  }
}
