import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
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

  /** Closes the window, answers the exit question "no" and returns the question. */
  static String closeAnsweringNo(Window w) throws Exception {
    edt(() -> Toolkit.getDefaultToolkit().getSystemEventQueue()
        .postEvent(new WindowEvent(w, WindowEvent.WINDOW_CLOSING)));
    JOptionPane pane = inDialog(JOptionPane.class);
    edt(() -> pane.setValue(JOptionPane.NO_OPTION));
    edt(() -> {});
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
    edt(() -> {});
  }

  /** Picks one codon in the input window's locate dialog. */
  static void locateCodon(FrameIn in, String codon) throws Exception {
    click(in.btnEditLocateCodons);
    DlgCodons codons = in.dlgLocateCodons;
    edt(() -> {
      codons.listCodons.setSelectedValue(codon, false);
      codons.btnAdd.doClick();
      codons.btnOK.doClick();
    });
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

  static List<String> sortedSymbols(String file) {
    return symbols(file).stream().sorted().toList();
  }

  /** Fails unless the ranks run 1, 2, 3... and the symbols run in reverse order. */
  static void assertSymbolsReversed(String file) {
    List<String> expected = new ArrayList<>(symbols(file));
    expected.sort(Collections.reverseOrder());
    if (!expected.equals(symbols(file)))
      throw new AssertionError("not in reverse order: " + symbols(file));
    assertSorted(file, 0, true);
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

  /** Sets a new base, saves and returns one of the files written. */
  static String saveAs(FrameOut out, File folder, String base, String suffix) throws Exception {
    edt(() -> out.txtFileOutBase.setText(base));
    save(out, folder, base);
    return read(new File(folder, base + suffix));
  }

  /** Applies a value sort in the dialog, saves under a base of its own and returns one file. */
  static String saveSorted(FrameOut out, DlgSrtVal dlg, int type, boolean increasing, File folder,
      String suffix) throws Exception {
    edt(() -> {
      dlg.listVariables.setSelectedIndex(type);
      (increasing ? dlg.radBtnIncreasing : dlg.radBtnDecreasing).setSelected(true);
      dlg.btnApply.doClick();
    });
    return saveAs(out, folder, "sort" + type + increasing, suffix);
  }

  /** Fails unless the ranks run 1, 2, 3... and the values of the column follow the order. */
  static void assertSorted(String file, int column, boolean increasing) {
    double last = increasing ? -Double.MAX_VALUE : Double.MAX_VALUE;
    int rank = 0;
    for (String line : file.split("\n")) {
      if (!line.matches("[0-9]+\t.*"))
        continue;
      String[] cells = line.split("\t");
      double value = Double.parseDouble(cells[column]);
      if (Integer.parseInt(cells[0]) != ++rank || (increasing ? value < last : value > last))
        throw new AssertionError("out of order at " + line);
      last = value;
    }
  }

  /** Tallies one sequence as InProcessor does, with nothing to locate, and returns the maps. */
  static MapManager tally(Variables v, String sequence) {
    v.setLocateCodons(new String[0]);
    v.setLocateKgrams(new String[0]);
    MapManager maps = new MapManager(v);
    TallyHandler tally = new TallyHandler(maps, v);
    tally.setSequence(new Seq(">a", 1), sequence);
    tally.tallySequence();
    return maps;
  }
}
