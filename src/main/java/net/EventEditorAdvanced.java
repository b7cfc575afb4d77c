/*
 * Provides a Swing window for attaching actions to blocks or items, and events to those actions,
 * working directly on the static lists Blocks.blocksList, Items.itemsList, Action.actionsList and
 * Event.eventsList. refreshLists rebuilds the three side-by-side panes from those lists, showing
 * only the actions of the selected element and the events of the selected action. A menu item
 * either creates an Action through validateAction, or creates a default Event that validateEvent
 * must accept before a draw* editor window opens. An editor's save button swaps the edited event
 * for a rebuilt one and refreshes. The activeList field, set by clicks, decides which pane the
 * edit and delete buttons act on.
 */
package net;

import java.awt.BorderLayout;
import java.awt.EventQueue;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SpinnerNumberModel;

public class EventEditorAdvanced extends JFrame {
	private static final long serialVersionUID = -8875704676913991464L;
	/**
	 * Left pane, listing blocks and items as the view menu checkboxes allow; refreshLists only
	 * clears and refills the models, so the JLists and their listeners stay in place across
	 * refreshes.
	 */
	private JList<Object> elementsList;
	private DefaultListModel<Object> elementsModel = new DefaultListModel<Object>();
	/**
	 * Middle pane, listing only the actions whose super type matches the selected element.
	 */
	private JList<Object> actionsList;
	private DefaultListModel<Object> actionsModel = new DefaultListModel<Object>();
	/**
	 * Right pane, listing only the events whose action matches the selected action.
	 */
	private JList<Object> eventsList;
	private DefaultListModel<Object> eventsModel = new DefaultListModel<Object>();
	/**
	 * Both are created and checked in drawMenu and read by refreshLists, so drawMenu has to run
	 * before the first refresh.
	 */
	private JCheckBoxMenuItem viewBlocks;
	private JCheckBoxMenuItem viewItems;
	
	/*
	 * Which list is being used: for editing, etc.
	 * 0 = Element , 1 = Action , 2 = Event 
	 */	
	private int activeList = 0;

	/**
	 * Launch the application.
	 */
	public static void launch() {
		// Builds and shows the frame on the event dispatch thread, as Swing requires; if the
		// constructor throws, the trace is printed and no window appears.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					EventEditorAdvanced frame = new EventEditorAdvanced();
					frame.setVisible(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Create the frame.
	 */
	public EventEditorAdvanced() {
		setTitle("事件编辑器");
		// The leading slash makes getResource look the icon up from the classpath root rather than
		// relative to the package.
		setIconImage(Toolkit.getDefaultToolkit().getImage(EventEditorAdvanced.class.getResource("/net/lbucket.png")));
		setBounds(100, 100, 634, 368);
		// Closing disposes only this window, so whatever launched it keeps running.
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		getContentPane().setLayout(new BorderLayout(0, 0));
		
		
		/*
		 * Setup the window, comprised of:
		 * - 3 Selections Panes, showing elements, actions, and events
		 * - Menu Bar with create, delete, view options
		 */
		JPanel editorPanel = new JPanel();
		// Zero rows with three columns places the three scroll panes side by side in the order
		// they are added: elements, actions, events.
		editorPanel.setLayout(new GridLayout(0, 3, 0, 0));
		getContentPane().add(editorPanel, BorderLayout.CENTER);
		
		/*
		 * Setup Menu Bar with create, delete, view options
		 */
		drawMenu();
		
		/*
		 * Setup all of the lists.
		 */
		{
			// drawMenu has already created viewBlocks and viewItems, and all three lists must
			// exist before the refresh at the end of the constructor, because refreshLists reads
			// every one of them.
			elementsList = new JList<Object>(elementsModel);
			elementsList.setLayoutOrientation(JList.VERTICAL_WRAP);			
			// mouseClicked arrives after the press has already changed the selection, so the
			// refresh filters by the newly chosen element; the click also makes this pane the
			// target of the edit and delete buttons.
			elementsList.addMouseListener(new MouseAdapter() {
				public void mouseClicked(MouseEvent e) {
					activeList = 0;
					refreshLists();
				}
			});
			// Single selection keeps getSelectedValue meaning one entry, which the filtering in
			// refreshLists relies on.
			elementsList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			
			JScrollPane elementsPane = new JScrollPane(elementsList);
			elementsPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
			elementsPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			editorPanel.add(elementsPane);
		}
		{
			actionsList = new JList<Object>(actionsModel);
			actionsList.setLayoutOrientation(JList.VERTICAL_WRAP);		
			// Clicking an action refills the events pane for it and makes this pane the target of
			// the delete button.
			actionsList.addMouseListener(new MouseAdapter() {
				public void mouseClicked(MouseEvent e) {
					activeList = 1;
					refreshLists();
					
				}
			});
			actionsList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			
			JScrollPane actionsPane = new JScrollPane(actionsList);
			actionsPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
			actionsPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			editorPanel.add(actionsPane);
		}
		{
			eventsList = new JList<Object>(eventsModel);
			eventsList.setLayoutOrientation(JList.VERTICAL_WRAP);						
			// Clicking an event makes it the target of the edit and delete buttons.
			eventsList.addMouseListener(new MouseAdapter() {
				public void mouseClicked(MouseEvent e) {
					activeList = 2;
					refreshLists();					
				}
			});
			eventsList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			
			JScrollPane eventsPane = new JScrollPane(eventsList);
			eventsPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
			eventsPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			editorPanel.add(eventsPane);
		}
						
		// Fills the panes once; with no element selected yet, only the elements pane gets entries.
		refreshLists();
	}
	
	/*
	 * Repopulate each list's model
	 */
	private void refreshLists() {
		// Indices are saved before the models are cleared, because clearing drops the selection.
		// They are restored by position, so if entries are added or removed ahead of the old one,
		// a different entry ends up selected; with no earlier selection the pane stays unselected.
		int currentElementIndex = elementsList.getSelectedIndex();
		int currentActionIndex = actionsList.getSelectedIndex();
		int currentEventIndex = eventsList.getSelectedIndex();
		
		elementsModel.clear();
		actionsModel.clear();
		eventsModel.clear();
		
		// The view checkboxes are tested for each entry; with both unchecked, the elements pane is
		// empty and the early return below leaves the other two panes empty as well.
		for (Blocks block : Blocks.blocksList)
			if(viewBlocks.isSelected())
				addElementToList(block);
		
		for (Items item : Items.itemsList)
			if(viewItems.isSelected())
				addElementToList(item);
		
		elementsList.setSelectedIndex(currentElementIndex);
		
		// With no element selected there is nothing to filter by, so the actions and events panes
		// stay empty.
		if (getSelectedElement() == null)
			return;
		
		// An action is matched to the element by comparing the toString results of the action's
		// super type and of the selected element.
		for (Action action : Action.actionsList)
			if(action.getSuperType().toString() == getSelectedElement().toString())
				addActionToList(action);
		
		// The action index is restored before the events loop, so the events shown belong to the
		// restored action. After switching elements, whatever action sits at the old position, if
		// any, becomes selected.
		actionsList.setSelectedIndex(currentActionIndex);
		
		// Events are listed only while an action is selected, and are matched by comparing the
		// toString of their action with that of the selected action.
		for (Event event : Event.eventsList)
			if(this.getSelectedAction() != null && event.getAction().toString() == this.getSelectedAction().toString())
				addEventToList(event);
		
		eventsList.setSelectedIndex(currentEventIndex);
	}
	
	/*
	 * Make sure the action is applicable to item or block
	 */
	private void validateAction (Action action){	
		
		// The action goes into Action.actionsList only when the selected element and the action's
		// super type are both Items or both Blocks; every other case shows a message and stores
		// nothing.
		if(getSelectedElement() == null) {
			JOptionPane.showMessageDialog(this.getContentPane(), "<html>未选择的元素.</html>" );
		} else {
			if(getSelectedElement() instanceof Items && action.getSuperType() instanceof Items){
				Action.addAction(action);
			} else if (getSelectedElement() instanceof Blocks && action.getSuperType() instanceof Blocks){
				Action.addAction(action);
			} else {
				JOptionPane.showMessageDialog(this.getContentPane(), "<html>动作不能应用到<br>选定的对象中.</html>" );
			}
		}
		
		// Refreshes in every branch, so an added action appears in the middle pane at once.
		this.refreshLists();
	}
	
	/**
	 * Each necessary argument of the event must appear among the selected action's applicable
	 * arguments, and the first missing one shows a message and fails. An event with no necessary
	 * arguments skips the loop and passes, even when no action is selected.
	 */
	private boolean validateEvent (Event event){	
		for(int i=0; i<event.getNecessaryArgs().length; i++) {

			if(getSelectedAction() == null || !getSelectedAction().getApplicableArgs().contains(event.getNecessaryArgs()[i])){
				JOptionPane.showMessageDialog(this.getContentPane(), "<html>事件与这个动作不兼容.</html>" );
				return false;
			} 
		}
		return true;	
	}
	
	/*
	 * Add support for new list types here.
	 */
	private void addElementToList (Blocks element) {		
		// One overload per element type, chosen by the loop variable's static type in
		// refreshLists, so a new element type needs its own overload and its own loop there.
		elementsModel.addElement(element);
	}
	private void addElementToList (Items element) {
		elementsModel.addElement(element);
	}
	private void addActionToList (Action action) {
		actionsModel.addElement(action);
	}
	private void addEventToList (Event event) {
		eventsModel.addElement(event);			
	}
	
	/**
	 * Returns null when nothing is selected; refreshLists and validateAction test for that.
	 */
	private Object getSelectedElement () {
		return elementsList.getSelectedValue();
	}
	/**
	 * The cast holds because actionsModel only receives Action objects, through addActionToList;
	 * returns null when nothing is selected.
	 */
	private Action getSelectedAction () {
		return (Action) actionsList.getSelectedValue();
	}			
	private Event getSelectedEvent () {
		return (Event) eventsList.getSelectedValue();
	}
	
	private void drawMenu() {
		// The bar is added to the north region of the content pane, and the edit and delete
		// buttons are added to it after the menus.
		JMenuBar menuBar = new JMenuBar();
		getContentPane().add(menuBar, BorderLayout.NORTH);

		/*
		 * General setup of actions and events menus.
		 */
		JMenu actionMenu = new JMenu("操作");
		menuBar.add(actionMenu);

		JMenu actionLocationMenu = new JMenu("位置操作");
		actionMenu.add(actionLocationMenu);
		{
			// Each action item builds an Action whose name comes from the current size of
			// Action.actionsList. For example, with two actions stored, the new one is named
			// "Action 3 - onBlockActivated". The number follows the list size, not a counter. The
			// selected element is passed as the last argument.
			JMenuItem 激活方块 = new JMenuItem("激活方块");
			激活方块.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					validateAction(new Action(1, "Action " + (Action.actionsList.size()+1) + " - onBlockActivated", 0, getSelectedElement()));
				}
			});
			actionLocationMenu.add(激活方块);
			
			JMenuItem 点击方块 = new JMenuItem("点击方块");
			点击方块.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					validateAction(new Action(2, "Action " + (Action.actionsList.size()+1) + " - onBlockClicked", 0, getSelectedElement()));
				}
			});
			actionLocationMenu.add(点击方块);
			
			JMenuItem 实体行走 = new JMenuItem("实体行走");
			实体行走.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					validateAction(new Action(3, "Action " + (Action.actionsList.size()+1) + " - onEntityWalking", 0, getSelectedElement()));
				}
			});
			actionLocationMenu.add(实体行走);
		}
		
		JMenu actionItemMenu = new JMenu("物品操作");
		actionMenu.add(actionItemMenu);
		{
			// Item actions follow the same pattern, with their own type codes and a different
			// third argument.
			JMenuItem 右击物品 = new JMenuItem("右击物品");
			右击物品.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					validateAction(new Action(0, "Action " + (Action.actionsList.size()+1) + " - onItemRightClick", 1, getSelectedElement()));
				}
			});
			actionItemMenu.add(右击物品);
			
			JMenuItem 吃的食物 = new JMenuItem("吃的食物");
			吃的食物.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					validateAction(new Action(4, "Action " + (Action.actionsList.size()+1) + " - onFoodEaten", 1, getSelectedElement()));
				}
			});
			actionItemMenu.add(吃的食物);
		}

		JMenu eventMenu = new JMenu("事件");
		menuBar.add(eventMenu);
		{
			JMenu eventLocationMenu = new JMenu("位置");
			eventMenu.add(eventLocationMenu);
			{
				// Each event item makes a nameless Event whose default arguments are laid out the
				// way its editor reads them, here x, y, z, block ID and damage. The editor opens
				// only if validateEvent accepts the event, and nothing is stored until the
				// editor's save succeeds.
				JMenuItem 放置方块 = new JMenuItem("放置方块");
				放置方块.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						Event event = new Event(0, getSelectedAction(), "", new Object[] {0, 0, 0, 0, 0} );
						if (validateEvent(event))
							drawSetBlockAndMetadata(new JFrame(),  event);
					}
				});
				eventLocationMenu.add(放置方块);
				
				JMenuItem  刷出实体 = new JMenuItem("刷出实体");
				刷出实体.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						// Defaults are an empty entity name followed by x, y and z.
						Event event = new Event(1, getSelectedAction(), "", new Object[] { "" , 0, 0, 0 } );
						if (validateEvent(event))
							drawSpawnEntityInWorld(new JFrame(), event);
					}
				});
				eventLocationMenu.add(刷出实体);
				
				JMenuItem  创建爆炸 = new JMenuItem("创建爆炸");
				创建爆炸.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						// Defaults are x, y, z and size, all zero.
						Event event = new Event(3, getSelectedAction(), "", new Object[] { 0 , 0, 0, 0 } );
						if (validateEvent(event))
							drawCreateExplosion(new JFrame(), event);
					}
				});
				eventLocationMenu.add(创建爆炸);
				
				JMenuItem  生成结构 = new JMenuItem("生成结构");
				生成结构.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						// Defaults are an empty structure name followed by x, y and z.
						Event event = new Event(4, getSelectedAction(), "", new Object[] { "" , 0, 0, 0 } );
						if (validateEvent(event))
							drawGenerateStructure(new JFrame(), event);
					}
				});
				eventLocationMenu.add(生成结构);
			}
			
			JMenu eventPlayerInventoryMenu = new JMenu("玩家背包");
			eventMenu.add(eventPlayerInventoryMenu);
			{
				JMenuItem 设置堆叠大小 = new JMenuItem("设置堆叠大小");
				设置堆叠大小.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						// Defaults are not relative, constant 0 and relative 0, in the order
						// drawSetStackSize reads them.
						Event event = new Event(2, getSelectedAction(), "", new Object[] { false, 0 , 0 } );
						if (validateEvent(event)) 
							drawSetStackSize(new JFrame(), event);
					}
				});
				eventPlayerInventoryMenu.add(设置堆叠大小);
				
				JMenuItem 掉落当前物品 = new JMenuItem("掉落当前物品");
				掉落当前物品.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						// This event and the next take no arguments, so their editors only ask for
						// a name.
						Event event = new Event(6, getSelectedAction(), "", new Object[] {  } );
						if (validateEvent(event)) 
							drawDropCurrentItem(new JFrame(), event);
					}
				});
				eventPlayerInventoryMenu.add(掉落当前物品);
				
				JMenuItem 破坏当前物品 = new JMenuItem("破坏当前物品");
				破坏当前物品.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						Event event = new Event(7, getSelectedAction(), "", new Object[] {  } );
						if (validateEvent(event)) 
							drawDestroyCurrentItem(new JFrame(), event);
					}
				});
				eventPlayerInventoryMenu.add(破坏当前物品);
			}
			
			JMenu eventPlayerAttributesMenu = new JMenu("玩家属性");
			eventMenu.add(eventPlayerAttributesMenu);
			{
				JMenuItem 加经验 = new JMenuItem("加经验");
				加经验.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						// The amount starts at 1, the minimum of the spinner in drawAddExperience.
						Event event = new Event(5, getSelectedAction(), "", new Object[] {1} );
						if (validateEvent(event)) 
							drawAddExperience(new JFrame(), event);
					}
				});
				eventPlayerAttributesMenu.add(加经验);
				
				JMenuItem 新增聊天消息 = new JMenuItem("新增聊天消息");
				新增聊天消息.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						// The default chat text is empty.
						Event event = new Event(8, getSelectedAction(), "", new Object[] {""} );
						if (validateEvent(event)) 
							drawAddChatMessage(new JFrame(), event);
					}
				});
				eventPlayerAttributesMenu.add(新增聊天消息);
				
				JMenuItem 做跳跃 = new JMenuItem("做跳跃");
				做跳跃.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						Event event = new Event(9, getSelectedAction(), "", new Object[] { } );
						if (validateEvent(event)) 
							drawMakeJump(new JFrame(), event);
					}
				});
				eventPlayerAttributesMenu.add(做跳跃);
				
				JMenuItem 设置游戏模式 = new JMenuItem("设置游戏模式");
				设置游戏模式.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						// An empty mode matches none of the options in drawSetGameMode, so that
						// editor shows its first option.
						Event event = new Event(10, getSelectedAction(), "", new Object[] {""} );
						if (validateEvent(event)) 
							drawSetGameMode(new JFrame(), event);
					}
				});
				eventPlayerAttributesMenu.add(设置游戏模式);
			}
		}
		

		{
			JMenu viewMenu = new JMenu("视图");
			menuBar.add(viewMenu);
			{
				// Toggling either view box only refilters the panes. The setSelected calls below
				// fire no action event, so they trigger no refresh while the lists do not yet
				// exist.
				viewBlocks = new JCheckBoxMenuItem("查看方块");
				viewBlocks.addActionListener(new ActionListener() {
				    public void actionPerformed(ActionEvent e)
				    {
				    	refreshLists();
				    }
				});
				viewBlocks.setSelected(true);
				viewMenu.add(viewBlocks);
				
				viewItems = new JCheckBoxMenuItem("查看物品");
				viewItems.addActionListener(new ActionListener() {
				    public void actionPerformed(ActionEvent e)
				    {
				    	refreshLists();
				    }
				});
				viewItems.setSelected(true);
				viewMenu.add(viewItems);
			}
		}
		
		// Edit reopens the matching editor on the stored event itself, so saving there replaces
		// that event instead of adding a second one.
		JButton editButton = new JButton("编辑");
		editButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Only the event list has editors. activeList holds whichever list was clicked
				// last, so this does nothing after a click on the elements or actions list, or
				// with no event selected. The type codes below must match those passed to new
				// Event in the menus and editors.
				if(activeList == 2 && getSelectedEvent() != null){
					Event event = getSelectedEvent();
					
					
					// The checks are separate but test a single value, so types 0 to 10 open
					// exactly one editor and any other type opens none.
					if(event.getEventType() == 0){
						drawSetBlockAndMetadata(new JFrame(), event);
					}
					if(event.getEventType() == 1){
						drawSpawnEntityInWorld(new JFrame(), event);
					}
					if(event.getEventType() == 2){
						drawSetStackSize(new JFrame(), event);
					}
					if(event.getEventType() == 3){
						drawCreateExplosion(new JFrame(), event);
					}
					if(event.getEventType() == 4){
						drawGenerateStructure(new JFrame(), event);
					}
					if(event.getEventType() == 5){
						drawAddExperience(new JFrame(),  event);
					}
					if(event.getEventType() == 6){
						drawDropCurrentItem(new JFrame(),  event);
					}
					if(event.getEventType() == 7){
						drawDestroyCurrentItem(new JFrame(), event);
					}
					if(event.getEventType() == 8){
						drawAddChatMessage(new JFrame(),  event);
					}
					if(event.getEventType() == 9){
						drawMakeJump(new JFrame(),  event);
					}
					if(event.getEventType() == 10){
						drawSetGameMode(new JFrame(), event);
					}
				}
			}
		});		
		menuBar.add(editButton);
		
		JButton deleteButton = new JButton("删除");

		deleteButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Acts on the list clicked last, when it has a selection. Events are deleted
				// directly, actions only after confirmation, and elements not at all.
				if(activeList == 2 && getSelectedEvent() != null){
					// Removes the first event in Event.eventsList whose toString matches the
					// selected one.
					for(int i=0; i<Event.eventsList.size(); i++){
						if(getSelectedEvent().toString() == Event.eventsList.get(i).toString()){
							Event.eventsList.remove(i);
							// The break is needed because refreshLists restores the old index, so
							// the selection may then point at another event, which later
							// iterations would compare against.
							refreshLists();
							break;
						}
					}
				} else if (activeList == 1 && getSelectedAction() != null){
					
					int accept = JOptionPane.showConfirmDialog(null, "<html>Deleting this action will delete<br>all underlying events.</html>", "Sample Author's ModMaker", JOptionPane.YES_NO_OPTION);
					
					// Choosing No or closing the dialog keeps everything.
					if(accept == JOptionPane.YES_OPTION){
						// The action's events are removed first. The i-- rechecks the slot the
						// next event shifted into: with matches at 3 and 4, removing 3 moves the
						// other one to 3, and i-- followed by i++ examines 3 again.
						for(int i=0; i<Event.eventsList.size(); i++){
							if(Event.eventsList.get(i).getAction().toString() == getSelectedAction().toString()){
								Event.eventsList.remove(i);
								i--;
							}
						}
							
						// The action itself is removed last; getSelectedAction still returns it
						// here, because no refresh has run since the dialog.
						for(int i=0; i<Action.actionsList.size(); i++){
							if(getSelectedAction().toString() == Action.actionsList.get(i).toString()){
								Action.actionsList.remove(i);
								refreshLists();
								break;
							}
						}
					}
				}
			}
		});
		menuBar.add(deleteButton);

	}
	
	/**
	 * Rejects an event whose stored name is empty, showing an error dialog, and the caller then
	 * keeps the editor open. Any other name passes, including one already in use.
	 */
	private boolean canSaveEvent(String eventName, Event event){
		if(event.getObjName().isEmpty())
		{
			JOptionPane.showMessageDialog(EventEditorAdvanced.this.getContentPane(), "<html>事件必须要有名称.</html>", "事件", JOptionPane.ERROR_MESSAGE);
			return false;
		} else{
			return true;
		}
		
		
	}
	
	/**
	 * Edits a place-block event whose arguments are x, y, z, block ID and damage. Each argument is
	 * read through toString and Integer.parseInt, so it may be stored as a number or as text, but
	 * text that is not an integer makes parseInt throw before the window shows.
	 */
	private void drawSetBlockAndMetadata (final JFrame edit, final Event e) {
		
		// setLayout on a JFrame applies to its content pane, and with no layout manager every
		// component needs the explicit setBounds that follows.
		edit.setLayout(null);
		edit.setBounds(400, 400, 400, 150);

		final JSpinner x = new JSpinner();
		final JSpinner y = new JSpinner();
		final JSpinner z = new JSpinner();
		
		/*
		 * SpinnerNumberModel(int value, int minimum, int maximum, int step)
		 */		
		x.setModel (new SpinnerNumberModel (0, -9999, 9999, 1));
		x.setValue(Integer.parseInt(e.getArgs()[0].toString()));
		y.setModel (new SpinnerNumberModel (0, -9999, 9999, 1));
		y.setValue(Integer.parseInt(e.getArgs()[1].toString()));
		z.setModel (new SpinnerNumberModel (0, -9999, 9999, 1));
		z.setValue(Integer.parseInt(e.getArgs()[2].toString()));
				
		x.setBounds(25, 20, 50, 20);
		edit.getContentPane().add(x);
		y.setBounds(75, 20, 50, 20);
		edit.getContentPane().add(y);
		z.setBounds(125, 20, 50, 20);
		edit.getContentPane().add(z);
		
		JLabel xl = new JLabel ("X + :");
		JLabel yl = new JLabel ("Y + :");
		JLabel zl = new JLabel ("Z + :");
		
		xl.setBounds(25, 8, 50, 12);
		edit.getContentPane().add(xl);
		yl.setBounds(75, 8, 50, 12);
		edit.getContentPane().add(yl);
		zl.setBounds(125, 8, 50, 12);
		edit.getContentPane().add(zl);
		
		// Preselects the entry for the stored ID and damage; the same box supplies the chosen ID
		// and damage on save.
		final BlockItemComboBox block = new BlockItemComboBox();
		block.setSelection(Integer.parseInt(e.getArgs()[3].toString()), Integer.parseInt(e.getArgs()[4].toString()));
		block.setBounds(175, 20, 75, 20);
		edit.getContentPane().add(block);
		
		JLabel blockl = new JLabel("方块:");
		blockl.setBounds(175, 8, 75, 12);			
		edit.getContentPane().add(blockl);
		
		final JTextField name = new JTextField();
		name.setText(e.getObjName());
		name.setBounds(25, 55, 100, 20);
		edit.getContentPane().add(name);

		JLabel namel = new JLabel ("名称:");
		namel.setBounds(25, 43, 100, 12);
		edit.getContentPane().add(namel);
			
		JButton save = new JButton("保存");
		save.setBounds(175, 55, 75, 20);
		save.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent i) {
				
				// Items are refused: built-in items have the type "rh", the project's own items the
				// obType "Item". Built-in and project blocks can be saved here.
				int row = block.getSelectedIndex();
				if("rh".equals(EnumIDModel.types.get(row)) || "Item".equals(EnumIDModel.obTypes.get(row))) {
					JOptionPane.showMessageDialog(EventEditorAdvanced.this.getContentPane(), "<html>Selection needs to be a block.</html>", "Event", JOptionPane.ERROR_MESSAGE);
				} else {					
					// A new Event is built instead of changing e, keeping e's action; the type
					// code 0 must match the dispatch in the edit button.
					Event event = new Event(0, e.getAction(), name.getText(), new Object[] { x.getValue(), y.getValue(), z.getValue(), block.getSelectedID(), block.getDamage() } );
					
					if(canSaveEvent(name.getText(), event)){
						// When e came from the edit button, this removes the stored copy, so the
						// saved event replaces it rather than appearing twice; the window is
						// disposed only after a successful save.
						Event.eventsList.remove(e);
						Event.addEvent(event);
						edit.dispose();
						refreshLists();
					}
				}					
			}
			
		});
		edit.getContentPane().add(save);
		
		edit.setVisible(true);
	}
	
	/**
	 * Edits a spawn-entity event whose arguments are the entity name and x, y, z. The combo box
	 * model built from Mobs.mobNames starts on its first name, and setSelectedItem changes that
	 * only when the stored name is in the list, so the menu's empty default shows the first mob.
	 */
	private void drawSpawnEntityInWorld (final JFrame edit, final Event e) {
		
		edit.setLayout(null);
		edit.setBounds(400, 400, 400, 150);
		
		final JComboBox<Object> entity = new JComboBox<Object>();
		entity.setModel (new DefaultComboBoxModel<Object> (Mobs.mobNames.toArray()));
		entity.setSelectedItem(e.getArgs()[0]);
		entity.setBounds(25, 20, 200, 20);
		edit.getContentPane().add(entity);
		
		JLabel entityl = new JLabel("实体:");			
		entityl.setBounds(25, 8, 50, 12);			
		edit.getContentPane().add(entityl);
		
		final JTextField name = new JTextField();
		name.setText(e.getObjName());
		name.setBounds(25, 55, 100, 20);
		edit.getContentPane().add(name);

		final JSpinner x = new JSpinner();
		final JSpinner y = new JSpinner();
		final JSpinner z = new JSpinner();
		
		/*
		 * SpinnerNumberModel(int value, int minimum, int maximum, int step)
		 */		
		x.setModel(new SpinnerNumberModel (0, -9999, 9999, 1));
		x.setValue(Integer.parseInt(e.getArgs()[1].toString()));
		y.setModel(new SpinnerNumberModel (0, -9999, 9999, 1));
		y.setValue(Integer.parseInt(e.getArgs()[2].toString()));
		z.setModel(new SpinnerNumberModel (0, -9999, 9999, 1));
		z.setValue(Integer.parseInt(e.getArgs()[3].toString()));
				
		x.setBounds(225, 20, 50, 20);
		edit.getContentPane().add(x);
		y.setBounds(275, 20, 50, 20);
		edit.getContentPane().add(y);
		z.setBounds(325, 20, 50, 20);
		edit.getContentPane().add(z);
		
		JLabel xl = new JLabel("X + :");
		JLabel yl = new JLabel("Y + :");
		JLabel zl = new JLabel("Z + :");
		
		xl.setBounds(225, 8, 50, 12);
		edit.getContentPane().add(xl);
		yl.setBounds(275, 8, 50, 12);
		edit.getContentPane().add(yl);
		zl.setBounds(325, 8, 50, 12);
		edit.getContentPane().add(zl);
		
		JLabel namel = new JLabel ("名称:");
		namel.setBounds(25, 43, 100, 12);
		edit.getContentPane().add(namel);
			
		JButton save = new JButton("保存");
		save.setBounds(175, 55, 75, 20);
		save.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent i) {
				
				// The selection is null only when Mobs.mobNames is empty.
				if(entity.getSelectedItem() == null) {
					JOptionPane.showMessageDialog(EventEditorAdvanced.this.getContentPane(), "<html>No Entity Selected</html>", "Event", JOptionPane.ERROR_MESSAGE);
				} else {
					
					
					// The entity is stored as the selected list entry itself, followed by the
					// three spinner values, in the order the editor reads them back.
					Event event = new Event(1, e.getAction(), name.getText(), new Object[] { entity.getSelectedItem(), x.getValue(), y.getValue(), z.getValue() } );
					
					if(canSaveEvent(name.getText(), event)){
						Event.eventsList.remove(e);
						Event.addEvent(event);
						edit.dispose();
						refreshLists();
					}
				}					
			}
			
		});
		edit.getContentPane().add(save);
		
		edit.setVisible(true);		
	}
	
	/**
	 * Edits a stack-size event whose arguments are the relative flag, the constant and the
	 * relative amount. Boolean.parseBoolean yields true only for the text true, in any case, so
	 * any other stored value leaves the box unchecked.
	 */
	private void drawSetStackSize (final JFrame edit, final Event e) {
		edit.setLayout(null);
		edit.setBounds(400, 400, 400, 150);

		final JTextField name = new JTextField();
		name.setText(e.getObjName());
		name.setBounds(25, 55, 100, 20);
		edit.getContentPane().add(name);

		JLabel namel = new JLabel ("名称:");
		namel.setBounds(25, 43, 100, 12);
		edit.getContentPane().add(namel);

		final JCheckBox isRelative = new JCheckBox("相对");
		isRelative.setSelected(true);
		isRelative.setSelected(Boolean.parseBoolean(e.getArgs()[0].toString()));
		isRelative.setBounds(25, 20, 75, 18);
		edit.getContentPane().add(isRelative);
		
		JLabel constantl = new JLabel("常数:");
		constantl.setBounds(110, 8, 75, 12);
		edit.getContentPane().add(constantl);
		
		JLabel relativel = new JLabel("相对（适用如果选中） :");
		relativel.setBounds(185, 8, 150, 12);
		edit.getContentPane().add(relativel);
		
		
		final JSpinner constant = new JSpinner();
		// The stored value becomes the model's starting value, so a value outside 0 to 255 makes
		// the SpinnerNumberModel constructor throw IllegalArgumentException; the relative spinner
		// below does the same for -64 to 64.
		constant.setModel(new SpinnerNumberModel (Integer.parseInt(e.getArgs()[1].toString()), 0, 255, 1));
		constant.setBounds(110, 20, 75, 18);		
		edit.getContentPane().add(constant);
		
		final JSpinner relative = new JSpinner ();
		relative.setModel (new SpinnerNumberModel (Integer.parseInt(e.getArgs()[2].toString()), -64, 64, 1));
		relative.setBounds(185, 20, 75, 18);
		edit.getContentPane().add(relative);
		
		JButton save = new JButton("保存");
		save.setBounds(175, 55, 75, 20);
		save.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent i) {				
				// Both spinner values are stored as ints parsed from their text, after the
				// checkbox state, in the order read above.
				Event event = new Event(2, e.getAction(), name.getText(), new Object[] { isRelative.isSelected(), Integer.parseInt(constant.getValue().toString()), Integer.parseInt(relative.getValue().toString()) } );
					
				if(canSaveEvent(name.getText(), event)){
					Event.eventsList.remove(e);
					Event.addEvent(event);
					edit.dispose();
					refreshLists();
				}					
			}
			
		});
		edit.getContentPane().add(save);
		
		edit.setVisible(true);
	}

	/**
	 * Edits an explosion event whose arguments are x, y, z and size.
	 */
	private void drawCreateExplosion(final JFrame edit, final Event e) {
		edit.setLayout(null);
		edit.setBounds(400, 400, 400, 150);
				
		final JSpinner x = new JSpinner();
		final JSpinner y = new JSpinner();
		final JSpinner z = new JSpinner();
		final JSpinner size = new JSpinner();
		
		/*
		 * SpinnerNumberModel(int value, int minimum, int maximum, int step)
		 */		
		x.setModel(new SpinnerNumberModel (0, -9999, 9999, 1));
		x.setValue(Integer.parseInt(e.getArgs()[0].toString()));
		y.setModel(new SpinnerNumberModel (0, -9999, 9999, 1));
		y.setValue(Integer.parseInt(e.getArgs()[1].toString()));
		z.setModel(new SpinnerNumberModel (0, -9999, 9999, 1));
		z.setValue(Integer.parseInt(e.getArgs()[2].toString()));
		// Size passes its stored value straight to the model constructor, so a value outside 0 to
		// 99 makes it throw IllegalArgumentException.
		size.setModel(new SpinnerNumberModel (Integer.parseInt(e.getArgs()[3].toString()), 0, 99, 1));
				
		x.setBounds(25, 20, 50, 20);
		edit.getContentPane().add(x);
		y.setBounds(75, 20, 50, 20);
		edit.getContentPane().add(y);
		z.setBounds(125, 20, 50, 20);
		edit.getContentPane().add(z);
		size.setBounds(175, 20, 50, 20);			
		edit.getContentPane().add(size);
		
		JLabel xl = new JLabel("X + :");
		JLabel yl = new JLabel("Y + :");
		JLabel zl = new JLabel("Z + :");
		JLabel sizel = new JLabel("大小:");
		
		xl.setBounds(25, 8, 50, 12);
		edit.getContentPane().add(xl);
		yl.setBounds(75, 8, 50, 12);
		edit.getContentPane().add(yl);
		zl.setBounds(125, 8, 50, 12);
		edit.getContentPane().add(zl);
		sizel.setBounds(175, 8, 50, 12);
		edit.getContentPane().add(sizel);
		
		final JTextField name = new JTextField();
		name.setText(e.getObjName());
		name.setBounds(25, 55, 100, 20);
		edit.getContentPane().add(name);

		JLabel namel = new JLabel ("名称:");
		namel.setBounds(25, 43, 100, 12);
		edit.getContentPane().add(namel);
			
		JButton save = new JButton("保存");
		save.setBounds(175, 55, 75, 20);
		save.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent i) {
				Event event = new Event(3, e.getAction(), name.getText(), new Object[] { x.getValue(),  y.getValue(), z.getValue(), size.getValue() } );
						
				if(canSaveEvent(name.getText(), event)){
					Event.eventsList.remove(e);
					Event.addEvent(event);
					edit.dispose();
					refreshLists();
				}					
			}
			
		});
		edit.getContentPane().add(save);
			
		edit.setVisible(true);
	}
	
	/**
	 * Edits a generate-structure event whose arguments are the structure name and x, y, z. Its
	 * combo box starts on the first entry of Structures.structureNames and moves only to a stored
	 * name found there.
	 */
	private void drawGenerateStructure (final JFrame edit, final Event e) {

		edit.setLayout(null);
		edit.setBounds(400, 400, 400, 150);
		
		final JComboBox<Object> structure = new JComboBox<Object>();
		structure.setModel (new DefaultComboBoxModel<Object> (Structures.structureNames.toArray()));
		structure.setSelectedItem(e.getArgs()[0]);
		structure.setBounds(25, 20, 200, 20);
		edit.getContentPane().add(structure);
		
		JLabel entityl = new JLabel("结构:");			
		entityl.setBounds(25, 8, 50, 12);			
		edit.getContentPane().add(entityl);
		
		final JTextField name = new JTextField();
		name.setText(e.getObjName());
		name.setBounds(25, 55, 100, 20);
		edit.getContentPane().add(name);

		final JSpinner x = new JSpinner();
		final JSpinner y = new JSpinner();
		final JSpinner z = new JSpinner();
		
		/*
		 * SpinnerNumberModel(int value, int minimum, int maximum, int step)
		 */		
		x.setModel(new SpinnerNumberModel (0, -9999, 9999, 1));
		x.setValue(Integer.parseInt(e.getArgs()[1].toString()));
		y.setModel(new SpinnerNumberModel (0, -9999, 9999, 1));
		y.setValue(Integer.parseInt(e.getArgs()[2].toString()));
		z.setModel(new SpinnerNumberModel (0, -9999, 9999, 1));
		z.setValue(Integer.parseInt(e.getArgs()[3].toString()));
				
		x.setBounds(225, 20, 50, 20);
		edit.getContentPane().add(x);
		y.setBounds(275, 20, 50, 20);
		edit.getContentPane().add(y);
		z.setBounds(325, 20, 50, 20);
		edit.getContentPane().add(z);
		
		JLabel xl = new JLabel("X + :");
		JLabel yl = new JLabel("Y + :");
		JLabel zl = new JLabel("Z + :");
		
		xl.setBounds(225, 8, 50, 12);
		edit.getContentPane().add(xl);
		yl.setBounds(275, 8, 50, 12);
		edit.getContentPane().add(yl);
		zl.setBounds(325, 8, 50, 12);
		edit.getContentPane().add(zl);
		
		JLabel namel = new JLabel ("名称:");
		namel.setBounds(25, 43, 100, 12);
		edit.getContentPane().add(namel);
			
		JButton save = new JButton("保存");
		save.setBounds(175, 55, 75, 20);
		save.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent i) {
				
				// The selection is null only when Structures.structureNames is empty.
				if(structure.getSelectedItem() == null) {
					JOptionPane.showMessageDialog(EventEditorAdvanced.this.getContentPane(), "<html>No Structure Selected</html>", "Event", JOptionPane.ERROR_MESSAGE);
				} else {				
					
					Event event = new Event(4, e.getAction(), name.getText(), new Object[] { structure.getSelectedItem(), x.getValue(), y.getValue(), z.getValue() } );
					
					if(canSaveEvent(name.getText(), event)){
						Event.eventsList.remove(e);
						Event.addEvent(event);
						edit.dispose();
						refreshLists();
					}
				}					
			}
			
		});
		edit.getContentPane().add(save);	
		edit.setVisible(true);
	}

	/**
	 * Edits an experience event whose single argument is the amount, shown in a spinner from 1 to
	 * 9999.
	 */
	private void drawAddExperience (final JFrame edit, final Event e){
		edit.setLayout(null);
		edit.setBounds(400, 400, 400, 150);
				
		final JTextField name = new JTextField();
		name.setText(e.getObjName());
		name.setBounds(25, 55, 100, 20);
		edit.getContentPane().add(name);
		
		final JSpinner amount = new JSpinner();
		
		/*
		 * SpinnerNumberModel(int value, int minimum, int maximum, int step)
		 */		
		amount.setModel (new SpinnerNumberModel (1, 1, 9999, 1));
		// Parsed as a float because a project saved before can hold the amount as a Float, whose
		// text such as "1.0" Integer.parseInt would reject; set as an int, as the model's bounds
		// are Integers. The model starts at 1 with a minimum of 1.
		amount.setValue((int) Float.parseFloat(e.getArgs()[0].toString()));
						
		amount.setBounds(225, 20, 50, 20);
		edit.getContentPane().add(amount);
		
		JLabel amountl = new JLabel("护甲:");
		
		amountl.setBounds(225, 8, 50, 12);
		edit.getContentPane().add(amountl);
		
		JLabel namel = new JLabel ("名称:");
		namel.setBounds(25, 43, 100, 12);
		edit.getContentPane().add(namel);
			
		JButton save = new JButton("保存");
		save.setBounds(175, 55, 75, 20);
		save.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent i) {
				Event event = new Event(5, e.getAction(), name.getText(), new Object[] { amount.getValue() } );
						
				if(canSaveEvent(name.getText(), event)){
					Event.eventsList.remove(e);
					Event.addEvent(event);
					edit.dispose();
					refreshLists();
				}					
			}
			
		});
		edit.getContentPane().add(save);
			
		edit.setVisible(true);
	}

	/**
	 * Edits a drop-current-item event, which has no arguments, so only its name is edited.
	 */
	private void drawDropCurrentItem (final JFrame edit, final Event e) {
		edit.setLayout(null);
		edit.setBounds(400, 400, 400, 150);

		final JTextField name = new JTextField();
		name.setText(e.getObjName());
		name.setBounds(25, 55, 100, 20);
		edit.getContentPane().add(name);

		JLabel namel = new JLabel ("名称:");
		namel.setBounds(25, 43, 100, 12);
		edit.getContentPane().add(namel);
			
		JButton save = new JButton("保存");
		save.setBounds(175, 55, 75, 20);
		save.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent i) {	
				Event event = new Event(6, e.getAction(), name.getText(), new Object[] {  } );
					
				if(canSaveEvent(name.getText(), event)) {
					Event.eventsList.remove(e);
					Event.addEvent(event);
					edit.dispose();
					refreshLists();
				}
			}
			
		});
		edit.getContentPane().add(save);
				
		edit.setVisible(true);
	}
	
	/**
	 * Edits a destroy-current-item event, which has no arguments, so only its name is edited.
	 */
	private void drawDestroyCurrentItem (final JFrame edit, final Event e) {
		edit.setLayout(null);
		edit.setBounds(400, 400, 400, 150);

		final JTextField name = new JTextField();
		name.setText(e.getObjName());
		name.setBounds(25, 55, 100, 20);
		edit.getContentPane().add(name);

		JLabel namel = new JLabel ("名称:");
		namel.setBounds(25, 43, 100, 12);
		edit.getContentPane().add(namel);
			
		JButton save = new JButton("保存");
		save.setBounds(175, 55, 75, 20);
		save.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent i) {	
				Event event = new Event(7, e.getAction(), name.getText(), new Object[] {   } );
					
				if(canSaveEvent(name.getText(), event)) {
					Event.eventsList.remove(e);
					Event.addEvent(event);
					edit.dispose();
					refreshLists();
				}
			}
			
		});
		edit.getContentPane().add(save);
				
		edit.setVisible(true);
	}
	
	/**
	 * Edits a chat-message event whose only argument is the message text; the text may be left
	 * empty, since only the name is checked on save.
	 */
	private void drawAddChatMessage (final JFrame edit, final Event e) {
		edit.setLayout(null);
		edit.setBounds(400, 400, 400, 150);

		final JTextField text = new JTextField();
		text.setText(e.getArgs()[0].toString());
		text.setBounds(25, 15, 200, 20);			
		edit.getContentPane().add(text);
				
		final JTextField name = new JTextField();
		name.setText(e.getObjName());
		name.setBounds(25, 55, 100, 20);
		edit.getContentPane().add(name);
		
		JLabel textl = new JLabel ("信息:");
		textl.setBounds(25, 3, 100, 12);
		edit.getContentPane().add(textl);

		JLabel namel = new JLabel ("名称:");
		namel.setBounds(25, 43, 100, 12);
		edit.getContentPane().add(namel);
			
		JButton save = new JButton("保存");
		save.setBounds(175, 55, 75, 20);
		save.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent i) {			
				Event event = new Event(8, e.getAction(), name.getText(), new Object[] { text.getText() } );
				
				if(canSaveEvent(name.getText(), event)) {
					Event.eventsList.remove(e);
					Event.addEvent(event);
					edit.dispose();
					refreshLists();
				}
			}
			
		});
		edit.getContentPane().add(save);
				
		edit.setVisible(true);
	}

	/**
	 * Edits a jump event, which has no arguments, so only its name is edited.
	 */
	private void drawMakeJump (final JFrame edit, final Event e) {
		edit.setLayout(null);
		edit.setBounds(400, 400, 400, 150);

		final JTextField name = new JTextField();
		name.setText(e.getObjName());
		name.setBounds(25, 55, 100, 20);
		edit.getContentPane().add(name);

		JLabel namel = new JLabel ("名称:");
		namel.setBounds(25, 43, 100, 12);
		edit.getContentPane().add(namel);
			
		JButton save = new JButton("保存");
		save.setBounds(175, 55, 75, 20);
		save.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent i) {	
				Event event = new Event(9, e.getAction(), name.getText(), new Object[] {  } );
					
				if(canSaveEvent(name.getText(), event)) {
					Event.eventsList.remove(e);
					Event.addEvent(event);
					edit.dispose();
					refreshLists();
				}
			}
			
		});
		edit.getContentPane().add(save);
				
		edit.setVisible(true);
	}
	
	/**
	 * Edits a game-mode event whose argument is the chosen mode text. The combo box starts on the
	 * first of its three options and moves only when the stored text equals one of them.
	 */
	private void drawSetGameMode (final JFrame edit, final Event e) {
		edit.setLayout(null);
		edit.setBounds(400, 400, 400, 150);

		final JTextField name = new JTextField();
		name.setText(e.getObjName());
		name.setBounds(25, 55, 100, 20);
		edit.getContentPane().add(name);

		final JComboBox<Object> gamemode = new JComboBox<Object>();
		gamemode.setModel (new DefaultComboBoxModel<Object> (new String[] { "生存", "创造", "冒险" }));
		gamemode.setSelectedItem(e.getArgs()[0]);
		gamemode.setBounds(25, 20, 200, 20);
		edit.getContentPane().add(gamemode);
		
		JLabel namel = new JLabel ("名称:");
		namel.setBounds(25, 43, 100, 12);
		edit.getContentPane().add(namel);
			
		JButton save = new JButton("保存");
		save.setBounds(175, 55, 75, 20);
		save.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent i) {	
				// The combo box always has one of its three options selected, so getSelectedItem
				// never returns null here.
				Event event = new Event(10, e.getAction(), name.getText(), new Object[] { gamemode.getSelectedItem().toString() } );
				
				if(canSaveEvent(name.getText(), event)) {
					Event.eventsList.remove(e);
					Event.addEvent(event);
					edit.dispose();
					refreshLists();
				}
			}
			
		});
		edit.getContentPane().add(save);
		
		edit.setVisible(true);
	}
}
