/*
 * Builds and runs the main window of a logic-circuit editor on the Swing Application Framework.
 * The window has a toolbar and menus whose items are bound by name to the @Action methods here, a
 * tree of unit types on the left and a MainPanel drawing area on the right. A unit is placed by
 * selecting a tree leaf and dropping it on the panel, whose drop listener passes the leaf's text
 * and the drop point to addLogicUnit. Open, save and save-as move the panel's unit list to and
 * from .htp files with Java object serialization. The file field remembers the last path, so
 * save() can skip the dialog.
 */
package gui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.TooManyListenersException;

import javax.swing.ActionMap;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JToolBar;
import javax.swing.JTree;
import javax.swing.border.SoftBevelBorder;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeSelectionModel;

import logic.LogicChecker;

import org.jdesktop.application.Action;
import org.jdesktop.application.Application;
import org.jdesktop.application.ResourceMap;
import org.jdesktop.application.SingleFrameApplication;

/**
 * Klasa opisująca działanie i wygląd okna edytora logicznego
 */
public class Gui extends SingleFrameApplication implements Serializable {

    /**
     * Fixed stream version id for the Serializable contract; changing it makes previously
     * serialized Gui instances fail to deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = 7842455309589777376L;
    private JMenuBar menuBar;
    private JPanel treePanel;
    private JPanel topPanel;
    private JMenuItem deleteMenuItem;
    private JMenuItem pasteMenuItem;
    private JMenuItem cutMenuItem;
    private JMenuItem copyMenuItem;
    private JMenu editMenu;
    private JMenuItem saveMenuItem;
    private JMenuItem openMenuItem;
    private JMenuItem newMenuItem;
    private JMenu fileMenu;
    private MainPanel contentPanel;
    private JTree unitTree;
    private JPanel toolBarPanel;
    /**
     * Attached to contentPanel in startup; its one listener turns drags from the tree into new
     * units.
     */
    private DropTarget dt;
    private JMenuItem aboutMenuItem;
    private JMenu helpMenu;
    private JMenu viewMenu;
    private JMenuItem quitMenuItem;
    private JMenuItem saveAsMenuItem;
    private JToolBar toolBar;
    private JButton newButton;
    private JButton openButton;
    private JButton saveAsButton;
    private File file; // plik ostatnio otwarty lub zapisany

    /**
     * Title and description come from the resource map keys Application.title and
     * Application.description, so the dialog text is edited in the resources.
     */
    @Action
    public void abouthtp() {
        ResourceMap resourceMap = getContext().getResourceMap();
        String title = resourceMap.getString("Application.title");
        JOptionPane.showMessageDialog(getMainFrame(), title + "\n" + resourceMap.getString("Application.description"), title, JOptionPane.INFORMATION_MESSAGE);
    }

    /**
     * Shows an open dialog limited to the HTP filter, with the all-files choice removed, and
     * passes any selected file to openFile. A FileNotFoundException is only printed, while other
     * IOExceptions and ClassNotFoundException propagate to the caller.
     */
    @Action
    public void open() throws IOException, ClassNotFoundException //Akcja otwarcia pliku
    {

        JFileChooser chooser = new JFileChooser();
        ExtensionFileFilter filter1 = new ExtensionFileFilter("HTP", new String[]{"HTP"});

        chooser.setAcceptAllFileFilterUsed(false);
        chooser.setFileFilter(filter1);

        int returnVal = chooser.showOpenDialog(null);
        if (returnVal == JFileChooser.APPROVE_OPTION) {
            System.out.println("You chose to open this file: "
                    + chooser.getSelectedFile().getAbsolutePath());
        }

        try {
            if (chooser.getSelectedFile() != null) {
                openFile(chooser.getSelectedFile());
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads one serialized object from the file and installs it as the panel's unit list. The
     * filter is set before readObject, so each class in the stream is checked against the pattern
     * list. ArrayList, Object, Ellipse2D.Float, anything in galneNor and gui.Line pass, and the
     * trailing !* rejects every other class. The file field is assigned only after a successful
     * read, so a failed open keeps the previous save target.
     */
    void openFile(File selected) throws IOException, ClassNotFoundException {
        FileInputStream fis = new FileInputStream(
                selected.getAbsolutePath());
        try {
            ObjectInputStream inStream = new ObjectInputStream(fis);
            // w pliku jest tylko lista jednostek z ich pinami i liniami
            inStream.setObjectInputFilter(ObjectInputFilter.Config.createFilter(
                    "java.util.ArrayList;java.lang.Object;java.awt.geom.Ellipse2D$Float;galneNor.*;gui.Line;!*"));

            // Raw cast: the top-level object in the stream must be an ArrayList, or a
            // ClassCastException is thrown here before the panel changes.
            contentPanel.setLogUnitList((ArrayList) inStream.readObject());
            contentPanel.repaint();

            // Closing the object stream also closes fis; the finally block closes fis again so the
            // descriptor is released when readObject throws.
            inStream.close();
        } finally {
            fis.close();
        }
        file = selected;
    }

    /**
     * Without a remembered file, as at start-up or after newFile, this falls back to the save-as
     * dialog. Otherwise it overwrites the last opened or saved file without asking.
     */
    @Action
    public void save() throws IOException {
        if (file == null) {
            saveas();
        } else {
            saveFile(file);
        }
    }

    /**
     * Same filter setup as open() but with a save dialog; saveFile then makes sure the chosen name
     * ends in .htp.
     */
    @Action
    public void saveas() throws IOException //Akcja zapisu pliku
    {

        JFileChooser chooser = new JFileChooser();
        ExtensionFileFilter filter1 = new ExtensionFileFilter("HTP", new String[]{"HTP"});

        chooser.setAcceptAllFileFilterUsed(false);
        chooser.setFileFilter(filter1);

        int returnVal = chooser.showSaveDialog(null);
        if (returnVal == JFileChooser.APPROVE_OPTION) {
            System.out.println("You chose to open this file: "
                    + chooser.getSelectedFile().getAbsolutePath());
        }

        try {
            if (chooser.getSelectedFile() != null) {
                saveFile(chooser.getSelectedFile());
            }
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Decides the target name, stores it in file, then serializes the panel's unit list as a
     * single object. file is set before the output stream is opened, so later save() calls use
     * this path even if the write throws.
     */
    void saveFile(File selected) throws IOException {
        String path = selected.getAbsolutePath().toLowerCase();
        // Case-insensitive extension check: the path must end in htp with a dot just before it.
        // "/work/adder.HTP" lowers to an ending of ".htp" and is kept as chosen. "/work/adder"
        // becomes "adder.htp" and "/work/adderhtp" becomes "adderhtp.htp".
        if (path.endsWith("htp") && path.charAt(path.length() - 3 - 1) == '.') {
            file = selected;
        } else {
            file = new File(selected.getAbsolutePath() + ".htp");
        }
        // FileOutputStream truncates an existing file, so the whole previous content is replaced.
        FileOutputStream fos = new FileOutputStream(file);
        try {
            ObjectOutputStream outStream = new
                    ObjectOutputStream(fos);

            // Every object reachable from the list must be serializable here, and its classes must
            // also pass the filter in openFile to be read back.
            outStream.writeObject(contentPanel.getLogUnitList());

            // najpierw strumień obiektowy, aby zrzucić bufor do pliku
            outStream.close();
        } finally {
            fos.close();
        }
    }

    /**
     * Ends the JVM at once with status 0.
     */
    @Action
    public void quit() {
        System.exit(0);
    }

    /**
     * Clears the panel's unit list and LogicChecker's shared connection list together, so
     * connections of the removed units do not remain. Forgetting file makes the next save() ask
     * for a name.
     */
    @Action
    public void newFile() { //To do wyczyszczenia całej planszy i utworzenia nowego obszaru roboczego
        contentPanel.getLogUnitList().clear();
        LogicChecker.getConns().clear();
        file = null;
        contentPanel.repaint();
    }

    /**
     * The panel chooses which unit to remove; the repaint shows the change.
     */
    @Action
    public void delete() {
        contentPanel.removeLogicUnit();
        contentPanel.repaint();
    }

    private ActionMap getAppActionMap() {
        return Application.getInstance().getContext().getActionMap(this);
    }

    /**
     * Called by the framework after launch. Builds the components from the top down, binds
     * controls to actions by name, wires the drop target and the tree listeners, then installs the
     * menu bar and shows topPanel in the main frame. updateTree reads unitTree's model, so it runs
     * only after the JTree is constructed.
     */
    @Override
    public void startup() { //zasadnicza część tworząca okno główne

        topPanel = new JPanel();
        BorderLayout panelLayout = new BorderLayout();
        topPanel.setLayout(panelLayout);
        topPanel.setPreferredSize(new Dimension(800, 599));
        {
            toolBarPanel = new JPanel();
            topPanel.add(toolBarPanel, BorderLayout.NORTH);
            BorderLayout toolBarPanelLayout = new BorderLayout();
            toolBarPanel.setLayout(toolBarPanelLayout);
            {
                toolBar = new JToolBar();
                toolBarPanel.add(toolBar, BorderLayout.CENTER);

                {
                    newButton = new JButton();
                    toolBar.add(newButton);
                    newButton.setAction(getAppActionMap().get("newFile"));
                    // Component names let the framework inject text and icons from the resource
                    // map by name, so these strings must match the resource keys.
                    newButton.setName("newButton");
                    newButton.setFocusable(false);
                }
                {
                    openButton = new JButton();
                    toolBar.add(openButton);
                    openButton.setAction(getAppActionMap().get("open"));
                    openButton.setName("openButton");
                    openButton.setFocusable(false);
                }
                {
                    saveAsButton = new JButton();
                    toolBar.add(saveAsButton);
                    saveAsButton.setAction(getAppActionMap().get("saveas"));
                    saveAsButton.setName("saveAsButton");
                    saveAsButton.setFocusable(false);
                }
            }
        }
        {
            contentPanel = new MainPanel();
            {
                dt = new DropTarget();
                // setDropTarget on the panel and setComponent on the target link both sides, so
                // the listener below receives drops made on the panel.
                contentPanel.setDropTarget(dt);
                dt.setComponent(contentPanel);

            }
            try {
                // A DropTarget holds a single listener, and adding a second throws
                // TooManyListenersException; here that exception is only printed.
                dt.addDropTargetListener(new DropTargetListener() {

                    @Override
                    public void dragEnter(DropTargetDragEvent dtde) {

                    }

                    @Override
                    public void dragExit(DropTargetEvent dte) {

                    }

                    @Override
                    public void dragOver(DropTargetDragEvent dtde) {
                    }

                    @Override
                    public void drop(DropTargetDropEvent dtde) {
                        System.out.println(unitTree.getLastSelectedPathComponent());
                        // The unit name is whatever tree node is selected, so a drag started on a
                        // leaf passes text such as "And2", while a selected category or root
                        // passes its own text. The 15-pixel offsets move the unit's corner up and
                        // left of the pointer: a drop at (100, 80) places it at (85, 65). Nothing
                        // is added with no selection, but the panel is still repainted.
                        if (unitTree.getLastSelectedPathComponent() != null) {
                            contentPanel.addLogicUnit((int) dtde.getLocation().getX() - 15,
                                    (int) dtde.getLocation().getY() - 15, unitTree.getLastSelectedPathComponent().toString());
                        }
                        contentPanel.repaint();
                    }

                    @Override
                    public void dropActionChanged(DropTargetDragEvent dtde) {
                    }

                });
            } catch (TooManyListenersException e) {
                e.printStackTrace();
            }

            // In the BorderLayout the panel takes the east side at its preferred width, and the
            // tree panel in CENTER gets the remaining space.
            topPanel.add(contentPanel, BorderLayout.EAST);
            contentPanel.setPreferredSize(new Dimension(659, 598));
            contentPanel.setBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED, null, null, null, null));
            contentPanel.setName("contentPanel");
            contentPanel.addMouseListener(new MouseAdapter() {

                @Override
                public void mousePressed(MouseEvent evt) {
                    contentPanelMousePressed(evt);
                }
            });

        }
        {
            treePanel = new JPanel();
            topPanel.add(treePanel, BorderLayout.CENTER);
            treePanel.setPreferredSize(new Dimension(287, 576));
            treePanel.setBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED, null, null, null, null));
            {
                DefaultMutableTreeNode rootNodeLU = new DefaultMutableTreeNode("Logic units");
                unitTree = new JTree(rootNodeLU);
                updateTree();

                treePanel.add(unitTree);
                // Single selection gives the drop handler one node from
                // getLastSelectedPathComponent; drag enabling lets a drag start in the tree and
                // end on the panel's drop target.
                unitTree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
                unitTree.setDragEnabled(true);
                unitTree.setPreferredSize(new Dimension(138, 571));

                unitTree.addMouseListener(new MouseAdapter() {

                    @Override
                    public void mouseReleased(MouseEvent evt) {
                        unitTreeMouseReleased(evt);
                    }

                });
                unitTree.addTreeSelectionListener(new TreeSelectionListener() {

                    @Override
                    public void valueChanged(TreeSelectionEvent evt) {
                        unitTreeValueChanged(evt);
                    }

                });
                unitTree.addMouseMotionListener(new MouseMotionAdapter() {

                    @Override
                    public void mouseDragged(MouseEvent evt) {
                        unitTreeMouseDragged(evt);
                    }
                });

            }

        }

//PASEK MENU
        menuBar = new JMenuBar();
        {
            // Menu names, like button names, are keys for the framework's resource injection.
            fileMenu = new JMenu();
            menuBar.add(fileMenu);
            fileMenu.setName("fileMenu");

            {
                newMenuItem = new JMenuItem();
                fileMenu.add(newMenuItem);
                // The menu item shares the toolbar button's Action object, so both show the same
                // text and enabled state.
                newMenuItem.setAction(getAppActionMap().get("newFile"));

            }
            {
                openMenuItem = new JMenuItem();
                fileMenu.add(openMenuItem);
                openMenuItem.setAction(getAppActionMap().get("open"));

            }
            {
                saveMenuItem = new JMenuItem();
                fileMenu.add(saveMenuItem);
                // Plain save appears only in the menu; the toolbar offers save-as.
                saveMenuItem.setAction(getAppActionMap().get("save"));

            }
            {
                saveAsMenuItem = new JMenuItem();
                fileMenu.add(saveAsMenuItem);
                saveAsMenuItem.setName("jMenuItem8");
                saveAsMenuItem.setAction(getAppActionMap().get("saveas"));
            }
            {
                quitMenuItem = new JMenuItem();
                fileMenu.add(quitMenuItem);
                quitMenuItem.setName("jMenuItem9");
                quitMenuItem.setAction(getAppActionMap().get("quit"));
            }
        }
        {
            editMenu = new JMenu();
            menuBar.add(editMenu);
            editMenu.setName("editMenu");

            {
                copyMenuItem = new JMenuItem();
                editMenu.add(copyMenuItem);
                copyMenuItem.setAction(getAppActionMap().get("copy"));

            }
            {
                cutMenuItem = new JMenuItem();
                editMenu.add(cutMenuItem);
                cutMenuItem.setAction(getAppActionMap().get("cut"));

            }
            {
                pasteMenuItem = new JMenuItem();
                editMenu.add(pasteMenuItem);
                pasteMenuItem.setAction(getAppActionMap().get("paste"));

            }
            {
                deleteMenuItem = new JMenuItem();
                editMenu.add(deleteMenuItem);
                // Menu route to delete(), which leaves the choice of unit to the panel.
                deleteMenuItem.setAction(getAppActionMap().get("delete"));

            }

        }
        {
            viewMenu = new JMenu();
            menuBar.add(viewMenu);
            viewMenu.setName("View");
        }
        {
            helpMenu = new JMenu();
            menuBar.add(helpMenu);
            helpMenu.setName("Help");
            {
                aboutMenuItem = new JMenuItem();
                helpMenu.add(aboutMenuItem);
                aboutMenuItem.setName("jMenuItem10");
                aboutMenuItem.setAction(getAppActionMap().get("abouthtp"));
            }

        }
        // The menu bar is set before show, so it is already part of the frame when the frame is
        // displayed.
        getMainFrame().setJMenuBar(menuBar);
        show(topPanel);

    }

    /**
     * launch constructs its own instance of the given class and calls startup on it. The window
     * therefore belongs to that new instance, not to the object openGui is called on.
     */
    public void openGui() {
        launch(Gui.class, null);
    }

    /**
     * Prints the mouse button code for each drag event over the tree.
     */
    private void unitTreeMouseDragged(MouseEvent evt) {
        System.out.println(evt.getButton());
    }

    /**
     * Rebuilds the palette on each call. Existing children are removed first, so repeated calls do
     * not duplicate categories. Each leaf's text is the unit name that the drop handler passes to
     * addLogicUnit, so a new unit type needs a leaf with the name MainPanel expects. Categories
     * are attached to the root in array order from index 0 to 9.
     */
    public void updateTree() {
        DefaultMutableTreeNode kategorie[] = new DefaultMutableTreeNode[200];

        DefaultMutableTreeNode root = (DefaultMutableTreeNode) unitTree.getModel().getRoot();

        DefaultTreeModel model = (DefaultTreeModel) unitTree.getModel();
        root.removeAllChildren(); // Usuwanie wszystkich dzieci

        kategorie[0] = new DefaultMutableTreeNode("AND");
        kategorie[1] = new DefaultMutableTreeNode("BASE");
        kategorie[2] = new DefaultMutableTreeNode("MUX");
        kategorie[3] = new DefaultMutableTreeNode("NAND");
        kategorie[4] = new DefaultMutableTreeNode("NOR");
        kategorie[5] = new DefaultMutableTreeNode("NOT");
        kategorie[6] = new DefaultMutableTreeNode("OR");
        kategorie[7] = new DefaultMutableTreeNode("SWITCH");
        kategorie[8] = new DefaultMutableTreeNode("XNOR");
        kategorie[9] = new DefaultMutableTreeNode("XOR");
        kategorie[10] = new DefaultMutableTreeNode("CREATED LO");
        kategorie[0].add(new DefaultMutableTreeNode("And2"));
        kategorie[0].add(new DefaultMutableTreeNode("And3"));
        kategorie[0].add(new DefaultMutableTreeNode("And4"));
        kategorie[0].add(new DefaultMutableTreeNode("And8"));
        kategorie[1].add(new DefaultMutableTreeNode("Bulb"));
        kategorie[2].add(new DefaultMutableTreeNode("Mux151"));
        kategorie[3].add(new DefaultMutableTreeNode("Nand2"));
        kategorie[3].add(new DefaultMutableTreeNode("Nand3"));
        kategorie[3].add(new DefaultMutableTreeNode("Nand4"));
        kategorie[3].add(new DefaultMutableTreeNode("Nand8"));
        kategorie[4].add(new DefaultMutableTreeNode("Nor2"));
        kategorie[4].add(new DefaultMutableTreeNode("Nor3"));
        kategorie[4].add(new DefaultMutableTreeNode("Nor4"));
        kategorie[4].add(new DefaultMutableTreeNode("Nor8"));
        kategorie[5].add(new DefaultMutableTreeNode("Not1"));
        kategorie[6].add(new DefaultMutableTreeNode("Or2"));
        kategorie[6].add(new DefaultMutableTreeNode("Or3"));
        kategorie[6].add(new DefaultMutableTreeNode("Or4"));
        kategorie[6].add(new DefaultMutableTreeNode("Or8"));
        kategorie[7].add(new DefaultMutableTreeNode("Switch"));
        kategorie[8].add(new DefaultMutableTreeNode("Xnor2"));
        kategorie[9].add(new DefaultMutableTreeNode("Xor2"));
        kategorie[10].add(new DefaultMutableTreeNode("Roxor"));

        for (int i = 0; i < 10; i++) {
            root.add(kategorie[i]);
        }

        // setRoot makes the model fire a structure change so the JTree redraws with the new
        // children. expandRow(0) then opens the root so the categories are visible.
        model.setRoot(root); // Ponowne przypisanie korzenia
        unitTree.expandRow(0); // Rozwinięcie pierwszej gałęzi

    }

    private void unitTreeValueChanged(TreeSelectionEvent evt) {

    }

    private void contentPanelMousePressed(MouseEvent evt) {

    }

    private void unitTreeMouseReleased(MouseEvent evt) {
    }

    public boolean accept(File file) {
        return false;
    }

    /**
     * Exposes the drawing panel that the file actions read from and write to.
     */
    public MainPanel getContentPanel() {
        return contentPanel;
    }

    /**
     * Replaces only the field; the panel already placed in topPanel and its drop target stay as
     * they were.
     */
    public void setContentPanel(MainPanel contentPanel) {
        this.contentPanel = contentPanel;
    }

}
