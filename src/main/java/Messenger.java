/*
 * Coordinates one analysis session. The constructor creates the shared input Variables and an
 * input frame that calls back into this object. processInput copies the frame settings into those
 * Variables and starts an InProcessor thread and a ProgressThread. processInputComplete then swaps
 * the input frame for an output frame. Each processOutput call starts an OutProcessor thread on
 * the same MapManager with its own Variables. requestExit waits for the output threads before
 * ending the program.
 */
import java.io.File;

import javax.swing.JProgressBar;

class Messenger
{

  private String frameTitle = new String("Frequency Analysis");
  private Variables variables;
  /**
   * One slot per output run, indexed by outProcIndex, so each run's output settings live on a
   * separate instance.
   */
  private Variables[] varCopy;
  private FrameIn inFrame;
  private InProcessor inProcessor;
  private Thread inProcessThread;
  private ThreadGroup inThreadGroup;
  private FrameOut outFrame;
  private ThreadGroup outThreadGroup;
  private OutProcessor[] outProcessor;
  private JProgressBar progressBar;
  protected ProgressThread progressThread;
  private int outProcIndex;
  /**
   * Caps both arrays; processOutput ignores calls once this many runs have started.
   */
  private int maxOutProcesses = 10;


  public Messenger()
  {
    outProcIndex = 0;
    outProcessor = new OutProcessor[maxOutProcesses];
    inThreadGroup = new ThreadGroup("InputThreads");
    variables = new Variables();
    varCopy = new Variables[maxOutProcesses];
    inFrame = new FrameIn(frameTitle, this, variables);
  }


  /**
   * Either thread may still be null if processInput never ran, hence the checks.
   */
  public void abortInProcess()
  {
    if (inProcessThread != null)
    {
      inProcessThread.stop();
    }
    if (progressThread != null)
    {
      progressThread.stop();
    }
  }
  
  
  /**
   * Stops the READ-mode progress thread and starts a PROCESS-mode one on the same bar;
   * progressThread must already be set by processInput.
   */
  public void changeProgressBarToProcess()
  {
    progressThread.stop();
    progressThread = new ProgressThread(this, progressBar, Constants.PROCESS);
    progressThread.start();
  }


  /**
   * Needs processInput to have run first, since inProcessor is only assigned there.
   */
  public double getCalculationProgress()
  {
    return inProcessor.getCalculationProgress();
  }


  public long getFileSize()
  {
    return variables.getFileSize();
  }


  public String getFrameTitle()
  {
    return frameTitle;
  }

  
  private void getInputVariables()
  {
    variables.setCodonLength(inFrame.getCodonLength());
    variables.setKgramLength(inFrame.getKgramLength());
    variables.setKgramPhase(inFrame.getKgramPhase());
    variables.setIgnoreMissingKmers(inFrame.getIgnoreMissingKmers());
    // Runs after codon length, kgram length, phase and the ignore flag are set, so it sees those
    // values.
    variables.calculateDependentSpecs();
    variables.setInputFile(inFrame.getInputFile());
    variables.setShaveAll(inFrame.getShaveAll());
    variables.setNumShaveAll(inFrame.getNumShaveAll());
    variables.setShaveParameter(inFrame.getShaveParameter());
    variables.setSAlphabet(inFrame.getAlphabet());
    variables.setLocateCodons(inFrame.getLocateCodons());
    variables.setLocateKgrams(inFrame.getLocateKgrams());
    variables.setExclusionKeywords(inFrame.getExclusionKeywords());
    //Default output folder is the input file path without its extension
    String inputFilePath = variables.getInputFile().getPath();
    // The default folder drops everything from the last '.', e.g. "/data/seq.fa" gives
    // "/data/seq". A file name with no '.' gives the folder that holds the file.
    String defaultOutputFoldername;
    if (variables.getInputFile().getName().lastIndexOf('.') == -1)
      defaultOutputFoldername = variables.getInputFile().getAbsoluteFile().getParent();
    else
      defaultOutputFoldername = new String(inputFilePath.substring(0, inputFilePath.lastIndexOf('.'))); 
    // This default sits on the shared Variables; each output run later sets its own folder from
    // the output frame on its copy.
    variables.setOutputFolder(new File(defaultOutputFoldername));
  }


  public long getMapsSize()
  {
    return inProcessor.getMapsSize();
  }

  
  /**
   * Writes only output-side settings onto the given instance, leaving the shared input Variables
   * untouched.
   */
  private void getOutputVariables(Variables x)
  {
    x.setSiftCodonsByValue(outFrame.getSiftCodonsByValue());
    x.setSiftCodonsBySymbol(outFrame.getSiftCodonsBySymbol());
    x.setSortCodonsBySymbol(outFrame.getSortCodonsBySymbol());
    x.setSortCodonsByValue(outFrame.getSortCodonsByValue());
    x.setSiftKgramsByValue(outFrame.getSiftKgramsByValue());
    x.setSiftKgramsBySymbol(outFrame.getSiftKgramsBySymbol());
    x.setSortKgramsBySymbol(outFrame.getSortKgramsBySymbol());
    x.setSortKgramsByValue(outFrame.getSortKgramsByValue());
    x.setOutputFileBase(outFrame.getOutputFileBase());
    x.setOutputFolder(outFrame.getOutputFolder());
    x.setSiftCodons(outFrame.getSiftCodons());
    x.setSiftKgrams(outFrame.getSiftKgrams());
    x.setReverseKgramValueSort(outFrame.getReverseKgramValueSort());
    x.setReverseCodonValueSort(outFrame.getReverseCodonValueSort());
    x.setReverseKgramStringSort(outFrame.getReverseKgramStringSort());
    x.setReverseCodonStringSort(outFrame.getReverseCodonStringSort());
    x.setCodonSortValueType(outFrame.getCodonSortValueType());
    x.setCodonSortStringType(outFrame.getCodonSortStringType());
    x.setKgramSortValueType(outFrame.getKgramSortValueType());
    x.setKgramSortStringType(outFrame.getKgramSortStringType());
    x.setKgramStringSiftInclusive(outFrame.getKgramStringSiftInclusive());
    x.setCodonStringSiftInclusive(outFrame.getCodonStringSiftInclusive());
    x.setCodonSiftValParamVector(outFrame.getCodonSiftValParamVector());
    x.setKgramSiftValParamVector(outFrame.getKgramSiftValParamVector());
  }


  /**
   * Like getCalculationProgress, this depends on inProcessor having been created by processInput.
   */
  public double getReadProgress()
  {
    return inProcessor.getBytesRead();
  }


  public void processInput()
  {
    // The active-thread check on the input group lets only one input run proceed at a time; a
    // second call while reading is ignored.
    if (inThreadGroup.activeCount() < 1)
    {
  	  //Get input variables from the frame
      getInputVariables();
      //Start a thread to read input and run Process
      inProcessor = new InProcessor(this, variables);
      inProcessThread = new Thread(inThreadGroup, inProcessor);
      inProcessThread.setPriority(Thread.MIN_PRIORITY);
      inProcessThread.start();
      //Start a ProgressThread to update the progress bar
      progressBar = inFrame.progressBar;
      progressThread = new ProgressThread(this, progressBar, Constants.READ);
      progressThread.setPriority(Thread.MIN_PRIORITY);
      progressThread.start();
    }
  }


  public void processInputComplete()
  {
    // Ends the READ or PROCESS progress updates before the input frame is hidden.
    progressThread.stop();
  //Hide the input frame
    inFrame.setVisible(false);
  //Create an output frame
    outThreadGroup = new ThreadGroup(inThreadGroup, "OutputThreads");
    outFrame = new FrameOut(frameTitle, this, variables);
    outFrame.setVisible(true);
  }


  public void processOutput()
  {
    if (outProcIndex < maxOutProcesses)
    {
  	  //Create a new Variables instance copied from the input variables
  	  varCopy[outProcIndex] = new Variables(variables);
  	  //Fill in the output-specific values from the frame
      getOutputVariables(varCopy[outProcIndex]);
      // Every output run shares the one MapManager built by the input run.
      outProcessor[outProcIndex] = new OutProcessor(inProcessor.getMapManager(), varCopy[outProcIndex]);
      //Put a new thread in the output thread group and start it
      new Thread(outThreadGroup,outProcessor[outProcIndex]).start();
      outProcIndex++;
    }
  }


  public void requestExit()
  {
  //Wait for any output threads to finish
    if (outThreadGroup != null)
    {
      // Polls every 10 ms until all output threads have finished; the input thread is not counted
      // here.
      while (outThreadGroup.activeCount() > 0)
      {
        try
        {
          Thread.sleep(10);
        }
        catch (InterruptedException ie){}
      }
    }
    // Ends the JVM even if the input thread is still running.
    System.exit(0);
  }


} // end Messenger
