import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Drives the windows as a user would: buttons are clicked on the event thread, and modal dialogs
 * are answered from the test thread while they block theirs.
 */
class Gui {

  /** Starts the program as FreqAnalysis.main does and returns its input window. */
  static FrameIn start() throws Exception {
    SwingUtilities.invokeAndWait(() -> new Messenger());
    return window(FrameIn.class);
  }

  static void edt(Runnable r) throws Exception {
    SwingUtilities.invokeAndWait(r);
  }

  /** Clicks without waiting, for a button that may open a modal dialog. */
  static void press(AbstractButton b) {
    SwingUtilities.invokeLater(b::doClick);
  }

  static void click(AbstractButton b) throws Exception {
    edt(b::doClick);
  }

  static <T extends Window> T window(Class<T> type) throws Exception {
    for (int i = 0; i < 600; i++) {
      for (Window w : Window.getWindows())
        if (type.isInstance(w) && w.isShowing())
          return type.cast(w);
      Thread.sleep(50);
    }
    throw new AssertionError("no " + type.getName() + " showing");
  }

  static <T> T inDialog(Class<T> type) throws Exception {
    for (int i = 0; i < 600; i++) {
      for (Window w : Window.getWindows())
        if (w instanceof JDialog && w.isShowing()
            && type.isInstance(((JDialog) w).getContentPane().getComponent(0)))
          return type.cast(((JDialog) w).getContentPane().getComponent(0));
      Thread.sleep(50);
    }
    throw new AssertionError("no dialog holding " + type.getName());
  }

  /** Reads the showing attention dialog, closes it with OK and returns its text. */
  static String attention() throws Exception {
    AttentionDialog d = window(AttentionDialog.class);
    String text = (d.lblMessage1.getText() + " " + d.lblMessage2.getText()).trim();
    click(d.btnOK);
    return text;
  }

  /** Answers the exit question "no" and returns it. */
  static String answerNo() throws Exception {
    JOptionPane pane = inDialog(JOptionPane.class);
    edt(() -> pane.setValue(JOptionPane.NO_OPTION));
    return (String) pane.getMessage();
  }

  /** Picks a file or folder through the chooser that the button opens. */
  static void choose(AbstractButton select, File f) throws Exception {
    press(select);
    JFileChooser chooser = inDialog(JFileChooser.class);
    edt(() -> {
      chooser.setSelectedFile(f);
      chooser.approveSelection();
    });
    Thread.sleep(200);
  }

  /** Writes an input file into a folder of its own. */
  static File input(String name, String text) throws Exception {
    File f = new File(Files.createTempDirectory(Path.of("target"), "fa").toFile(), name);
    Files.writeString(f.toPath(), text);
    return f;
  }

  /** Chooses the file, presses start and returns the output window. */
  static FrameOut analyse(FrameIn in, File f) throws Exception {
    return analyse(in, f, () -> {});
  }

  /** Chooses the file, fills in the input window, presses start and returns the output window. */
  static FrameOut analyse(FrameIn in, File f, Runnable settings) throws Exception {
    choose(in.btnFileChange, f);
    edt(settings);
    click(in.btnStartProcess);
    return window(FrameOut.class);
  }

  /** Saves, closes the attention dialog, waits until the last of the four files is whole, and
   * returns the dialog's text. */
  static String save(FrameOut out, File folder, String base) throws Exception {
    File last = new File(folder, base + "-SEQUENCES.txt");
    last.delete();
    click(out.btnSave);
    String message = attention();
    for (int i = 0; i < 600 && !(last.isFile() && read(last).endsWith(" kgrams\n")); i++)
      Thread.sleep(50);
    return message;
  }

  static String read(File f) throws Exception {
    return Files.readString(f.toPath());
  }

  /** The symbols of a -CODONS or -KMERS file in the order of their rows. */
  static List<String> symbols(String file) {
    List<String> symbols = new ArrayList<>();
    for (String line : file.split("\n"))
      if (line.matches("[0-9]+\t.*"))
        symbols.add(line.split("\t")[1]);
    return symbols;
  }

  /** The count of a symbol in a -CODONS or -KMERS file. */
  static String count(String file, String symbol) {
    for (String line : file.split("\n")) {
      String[] cells = line.split("\t");
      if (cells.length > 2 && cells[1].equals(symbol))
        return cells[2];
    }
    return null;
  }
}
