/*
 * Backs a chat list view. It holds the messages in display order and picks a row renderer for each
 * message by type and direction. After a row binds its own content, it fills in the parts all rows
 * share: date, avatar, name, margins, resend button, progress and read state. Rendering, view-type
 * reporting and the neighbour checks all read chatList, so whether a date or avatar is merged
 * depends on each message's predecessor in that list. The resend button calls the listener given
 * to setChatAdapterOpertionListener, so that listener must be set before outgoing failed messages
 * are shown.
 */
package net.brasarex.html.adapter.chat;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.galnovex.sns.im.core.YYIMChatManager;
import com.galnovex.sns.im.entity.YYMessage;
import com.galnovex.sns.im.entity.YYPubAccount;
import com.galnovex.sns.im.entity.YYRoster;
import com.galnovex.sns.im.entity.YYUser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import net.brasarex.R;
import net.brasarex.html.activity.UserActivity;
import net.brasarex.html.common.TimeUtil;

public class ChatAdapter extends BaseAdapter {
	
	/**
	 * Messages in display order: addToData appends, loadMessage prepends a batch, and list index
	 * equals list position.
	 */
	private List<YYMessage> chatList = new ArrayList<YYMessage>();
	
	protected Context mContext;

	private ChatAdapterOpertionListener chatAdapterOpertionListener;

	/**
	 * One row renderer per view-type key from MessageEnum.getMessageType. Each is created lazily
	 * in getBaseMessageRow and shared by every position of that type.
	 */
	private Map<Integer, BaseMessageRow> rows = new HashMap<Integer, BaseMessageRow>();
	
	/**
	 * Passed to UserActivity as the "accountId" extra when an incoming avatar is tapped.
	 */
	public  String straccountId;
	
	/**
	 * When non-null, replaces the user's name as the avatar key and as the group display name for
	 * other users' messages.
	 */
	public String strcustomer;
	
    /**
     * Maximum gap to the previous message's date below which the date label, and under further
     * conditions the avatar, is hidden. For example, dates 100000 and 150000 differ by 50000,
     * which is under 60000, so the second date is hidden.
     */
    private static final int DATE_MERGE_THRESHOLD = 60000;

	public ChatAdapter(Context context,String accountId,String name) {
		this.mContext = context;
		straccountId=accountId;
		strcustomer=name;
    	// generateBitmapCacheWork is called once here, before any row can be bound.
    	avatarBitmapCacheManager = new BitmapCacheManager(mContext, true, 1, 40);
    	avatarBitmapCacheManager.generateBitmapCacheWork();
	}
	
	@Override
	public int getCount() {
		return chatList.size();
	}

	@Override
	public Object getItem(int position) {
		return chatList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The message's _id, the same value the resend listener receives.
		return chatList.get(position).get_id();
	}
	
	public void addToData(YYMessage yyMessage) {
		chatList.add(yyMessage);
		notifyDataSetChanged();
	}
	
	/**
	 * Keeps the given list reference itself, so later addToData and loadMessage calls change the
	 * caller's list too.
	 */
	public void updateData(List<YYMessage> chatList) {
		this.chatList = chatList;
		notifyDataSetChanged();
	}
	
	/**
	 * Inserts the batch at the front in its given order without notifying, so the caller must call
	 * notifyDataSetChanged afterwards. Existing items shift down by the batch size.
	 */
	public void loadMessage(List<YYMessage> chatList) {
		this.chatList.addAll(0, chatList);
	}
	
	public List<YYMessage> getChatList() {
		return chatList;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Positions past the end throw instead of returning an empty view.
		if(chatList == null || chatList.size() <= position) {
			throw new IllegalStateException("couldn't get data for position " + position);
		}

		YYMessage message = chatList.get(position);
		View resultView = convertView;
		// The renderer inflates or reuses the view and binds type-specific content. Only rows
		// reporting isBindCommonView get their tag, a BaseRowViewHolder, passed to bindCommonView.
		BaseMessageRow row = getBaseMessageRow(message);
		if(row != null) {
			resultView = row.getView(convertView, parent);
			row.bindView(resultView, message);
			if(row.isBindCommonView()) {	//做一些绑定
    			BaseRowViewHolder baseRowViewHolder = (BaseRowViewHolder)resultView.getTag();
    			bindCommonView(position, message, baseRowViewHolder);
			}
		}
		return resultView;
	}
	
	//根据类型显示各种message
	private BaseMessageRow getBaseMessageRow(YYMessage entity) {
		int key = MessageEnum.getMessageType(entity.getType(), entity.getDirection()); //得到每一个聊天记录的type，或者说是状态，用于显示左右icon，动画还有语言说明，文字等
    	BaseMessageRow baseMessageRow = rows.get(key);	//从MAP中找到
    	// A null renderer is not cached, so creation is retried on the next lookup.
    	if(baseMessageRow == null) {
    		baseMessageRow = newBaseMessageRow(entity);
    		if(baseMessageRow != null) {
    			rows.put(key, baseMessageRow);	//变成MAP的结构，第一个为key 
    		}
    	}
    	return baseMessageRow;
	}

	//在这里显示想要进行聊天的内容
	private BaseMessageRow newBaseMessageRow(YYMessage entity) {
		BaseMessageRow  baseMessageRow = null;
        // Type 2 gets text rows and every other type falls back to the undefined rows. Direction 1
        // selects the right-hand variant; any other direction selects the left.
        switch (entity.getType()) {
	        case 2 :	//文字消息
	        	if(entity.getDirection() == 1) {
	        		baseMessageRow = new TextRightMessageRow(mContext);
	        	} else {
	        		baseMessageRow = new TextLeftMessageRow(mContext);
	        	}
	        	break;
	        default:	//未定义消息
	        	if(entity.getDirection() == 1) {
	        		baseMessageRow = new UndefinedRightMessageRow(mContext);
	        	} else {
	        		baseMessageRow = new UndefinedLeftMessageRow(mContext);
	        	}
	        	break;
        }
        return baseMessageRow;
	}
	
	@Override
	public int getViewTypeCount() {
		// ListView expects item view types from 0 to this count minus one, so this must cover
		// every key getMessageType can return.
		return MessageEnum.values().length;
	}
	
	@Override
	public int getItemViewType(int position) {
		YYMessage entity = chatList.get(position);
		// Uses the same key as the renderer cache, so recycled views are only handed back to the
		// renderer that built them.
		return MessageEnum.getMessageType(entity.getType() ,entity.getDirection());
	}
	
	/**
	 * True for digits only, and also for the empty string, since the pattern allows zero digits.
	 */
	public static boolean isNumeric(String str){ 
	       Pattern pattern = Pattern.compile("[0-9]*"); 
	       return pattern.matcher(str).matches();    
	} 


	private void bindCommonView(int position , final YYMessage entity, BaseRowViewHolder baseRowViewHolder) {
		// All three flags compare this message with the one just before it in chatList.
		boolean isHideDate = isHideDate(position, entity.getDate());
		boolean isHideIcon = isHideIcon(position, entity.getDate(), entity.getOppoId());
		boolean isDifferentMsg=isDifferentMsg(position, entity.getOppoId());
		baseRowViewHolder.textDate.setText(TimeUtil.parseTimeExplicit(entity.getDate()));
		if(baseRowViewHolder.textDate != null && isHideDate) {
			baseRowViewHolder.textDate.setVisibility(View.GONE);
		} else if(baseRowViewHolder.textDate != null){
			baseRowViewHolder.textDate.setVisibility(View.VISIBLE);
		}
		// A change of sender adds the content_space top margin; the bottom margin reuses the left
		// margin value.
		if(baseRowViewHolder.viewContent != null & isDifferentMsg) {
			LinearLayout.LayoutParams param = (LinearLayout.LayoutParams)baseRowViewHolder.viewContent.getLayoutParams();
			int leftMargin = (int)mContext.getResources().getDimension(R.dimen.chat_item_content_margin);
			int topMargin = (int)mContext.getResources().getDimension(R.dimen.chat_item_content_space);
			param.setMargins(leftMargin, topMargin, 0, leftMargin);
			baseRowViewHolder.viewContent.setLayoutParams(param);
		} else if(baseRowViewHolder.viewContent != null) {
			LinearLayout.LayoutParams param = (LinearLayout.LayoutParams)baseRowViewHolder.viewContent.getLayoutParams();
			int newleftMargin = (int)mContext.getResources().getDimension(R.dimen.chat_item_content_margin);
			param.setMargins(newleftMargin, 0, 0, newleftMargin);
			baseRowViewHolder.viewContent.setLayoutParams(param);
		}
		// Direction 0 rows show an avatar and name. Merged rows use the chat_left2 bubble and make
		// the avatar INVISIBLE, so its space is kept.
		if(baseRowViewHolder.viewFrame != null && entity.getDirection() == 0) {
			if(isHideIcon){
				baseRowViewHolder.viewFrame.setBackgroundResource(R.drawable.chat_left2);
				baseRowViewHolder.imagePhoto.setVisibility(View.INVISIBLE);
				baseRowViewHolder.textUsername.setVisibility(View.GONE);
			}    else {
 				baseRowViewHolder.viewFrame.setBackgroundResource(R.drawable.im_chat_ballon_left);
 				baseRowViewHolder.imagePhoto.setVisibility(View.VISIBLE);
 				baseRowViewHolder.textUsername.setVisibility(View.VISIBLE);
			}
 			// Avatar source in order: own id gets a fixed icon, system chat gets the system icon,
 			// a public account loads by account name (empty if the account is unknown), and
 			// anything else loads by user.
 			if(IMHelper.isOwn(entity.getOppoId())) {
				if(!(TextUtils.isEmpty(entity.getRes()))) {
					if(entity.getRes().contains("web")) {
						baseRowViewHolder.imagePhoto.setImageResource(R.drawable.me_protocal_icon);
					} else if(entity.getRes().contains("pc")) {
						baseRowViewHolder.imagePhoto.setImageResource(R.drawable.me_protocal_icon);
					} else if(entity.getRes().contains("ios")) {
						baseRowViewHolder.imagePhoto.setImageResource(R.drawable.me_protocal_icon);
					} else {
						baseRowViewHolder.imagePhoto.setImageResource(R.drawable.me_protocal_icon);
					}
				} else {
					baseRowViewHolder.imagePhoto.setImageResource(R.drawable.me_protocal_icon);
				}
			} else if(IMHelper.isSystemChat(entity.getOppoId())) {
				// In groups, the name label shows only when the manager allows names for the
				// sender and the avatar is not merged.
				if("groupchat".equalsIgnoreCase(entity.getChat_type()) && YYIMChatManager.getInstance().IsChatGroupMsgshowName(entity.getFromId()) && !isHideIcon) {
					baseRowViewHolder.textUsername.setText("系统消息");
					baseRowViewHolder.textUsername.setVisibility(View.VISIBLE);
				} else {
					baseRowViewHolder.textUsername.setVisibility(View.GONE);
				}
				baseRowViewHolder.imagePhoto.setImageResource(R.drawable.icon_system_message);
			} else if("pubaccountchat".equals(entity.getChat_type())) { //公共账号
			    YYPubAccount pubAccount = YYIMChatManager.getInstance().queryPubAccount(entity.getFromId());
			    String name = "" ;
			    if(pubAccount == null) {
			    } else {
			    	name = pubAccount.getName();
			    }
			    avatarBitmapCacheManager.loadPubAccountIconFormCache(name, baseRowViewHolder.imagePhoto);
			} else {
				if(strcustomer!=null)
				{
					YYUser yyUser = entity.getUser();
					String icon = "";
					if(yyUser != null) {
				    	icon = yyUser.getAvatar();
				    }
					// An empty strcustomer passes both checks, because the pattern also matches
					// the empty string, and is replaced by the message's oppoId. The field keeps
					// that value for every later row.
					if(TextUtils.isEmpty(strcustomer)&&isNumeric(strcustomer))
					{
						strcustomer = entity.getOppoId();
					}
					
					avatarBitmapCacheManager.loadFormCache(strcustomer, icon, baseRowViewHolder.imagePhoto);
					if("groupchat".equalsIgnoreCase(entity.getChat_type()) && YYIMChatManager.getInstance().IsChatGroupMsgshowName(entity.getFromId()) && !isHideIcon) {//组群聊天显示首页名称
						baseRowViewHolder.textUsername.setText(strcustomer);
						baseRowViewHolder.textUsername.setVisibility(View.VISIBLE);
					} else {
						baseRowViewHolder.textUsername.setVisibility(View.GONE);
					}
				} else
				{
					// Name fallback order: user name, then the roster name for non-group chats,
					// then oppoId. For example, an empty user name with roster "A" gives "A"; if
					// both are empty, oppoId is used.
					YYUser yyUser = entity.getUser();
					String name = "";
					String icon = "";
					if(yyUser != null) {
						name = yyUser.getName();
				    	icon = yyUser.getAvatar();
				    }
					if(!entity.getChat_type().equals("groupchat")) {
						  YYRoster yyRoster = entity.getRoster();
						  if(yyRoster==null || TextUtils.isEmpty(yyRoster.getName())) {
						  } else {
						 	   name = yyRoster.getName();
						  }
					}
					if(TextUtils.isEmpty(name)) {
						name = entity.getOppoId();
					}
					avatarBitmapCacheManager.loadFormCache(name, icon, baseRowViewHolder.imagePhoto);
					if("groupchat".equalsIgnoreCase(entity.getChat_type()) && YYIMChatManager.getInstance().IsChatGroupMsgshowName(entity.getFromId()) && !isHideIcon) {
						baseRowViewHolder.textUsername.setText(name);
						baseRowViewHolder.textUsername.setVisibility(View.VISIBLE);
					} else {
						baseRowViewHolder.textUsername.setVisibility(View.GONE);
					}
				}
			}
		} else if(baseRowViewHolder.viewFrame != null) {
			// Outgoing rows never show an avatar or name; only the bubble changes when merged.
			baseRowViewHolder.imagePhoto.setVisibility(View.GONE);
			baseRowViewHolder.textUsername.setVisibility(View.GONE);
			if(isHideIcon){
				baseRowViewHolder.viewFrame.setBackgroundResource(R.drawable.chat_right2);
			}    else {
				baseRowViewHolder.viewFrame.setBackgroundResource(R.drawable.im_chat_ballon_right);
			}
		}
		if(baseRowViewHolder.imagePhoto != null  && entity.getDirection() == 0
				&& ("chat".equals(entity.getChat_type()) || "groupchat".equals(entity.getChat_type()))) {
			// The listener is replaced on every bind, so a recycled view opens the profile for its
			// current message.
			baseRowViewHolder.imagePhoto.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(mContext,UserActivity.class);
					intent.putExtra("EXTRA_ID", entity.getOppoId());
					intent.putExtra("accountId", straccountId);
					mContext.startActivity(intent);
				}
			});	
		}
		// Status 1 on an outgoing message shows resend. Tapping it hides the button and passes the
		// message _id to the listener.
		if(baseRowViewHolder.imageResend != null && entity.getDirection() == 1 
				&& entity.getStatus() == 1) {
			baseRowViewHolder.imageResend.setVisibility(View.VISIBLE);
			baseRowViewHolder.imageResend.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					v.setVisibility(View.GONE);
					chatAdapterOpertionListener.resendMessage(entity.get_id());
				}
			});
		} else if(baseRowViewHolder.imageResend != null) {
			baseRowViewHolder.imageResend.setVisibility(View.GONE);
		}
		// A res_status of 3 shows the loading spinner.
		if(baseRowViewHolder.progressLoading != null && entity.getRes_status() == 3) {
			baseRowViewHolder.progressLoading.setVisibility(View.VISIBLE);
		} else if(baseRowViewHolder.progressLoading != null){
			baseRowViewHolder.progressLoading.setVisibility(View.GONE);
		}
		if(baseRowViewHolder.textDelivered != null & entity.getDirection() == 1 && entity.getChat_type().equals("chat")) {
				// Outgoing one-to-one chats only: status 4 shows the read label, any other status
				// of 2 or more shows the unread label, and lower values hide it.
				if( entity.getStatus() == 4) {
						baseRowViewHolder.textDelivered.setText("已读");
						baseRowViewHolder.textDelivered.setVisibility(View.VISIBLE);
				} else if(entity.getStatus() >= 2) { //已发 已读
					baseRowViewHolder.textDelivered.setText("未读");
					baseRowViewHolder.textDelivered.setVisibility(View.VISIBLE);
				} else {
					baseRowViewHolder.textDelivered.setVisibility(View.GONE);
				}
		} else if(baseRowViewHolder.textDelivered != null) {
			baseRowViewHolder.textDelivered.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Position 0 always shows its date. Only the direct predecessor is compared, so dates 0, 50000
	 * and 100000 hide both later dates even though the span reaches 100000.
	 */
	private boolean isHideDate(int position, long thisdate) {
		if(position > 0) {
		    long predate = chatList.get(position-1).getDate();
			if(thisdate - predate < DATE_MERGE_THRESHOLD) {
		    	return true;
		    }
		}
		return false;
	}
	
	/**
	 * Group chats compare oppoId; other chats compare fromId and also require the same direction.
	 * Both require a gap under the threshold and a predecessor whose type is not 1001.
	 */
	private boolean isHideIcon(int position, long thisdate, String thisId) {
		if(position > 0) {
			YYMessage msg = chatList.get(position);
			if(msg.getChat_type().equals("groupchat")) {
			    long predate = chatList.get(position-1).getDate();
			    String preId = chatList.get(position-1).getOppoId();
			    boolean propertyChanged = chatList.get(position-1).getType() == 1001; 	//属性消息
			    if((thisdate - predate < DATE_MERGE_THRESHOLD) && preId.equals(thisId) && !(msg.getChat_type().equals("pubaccountchat"))
			    		&& !propertyChanged) {
			    	return true;
			    }
			} else {
			    long predate = chatList.get(position-1).getDate();
			    String preId = chatList.get(position-1).getFromId();
			    boolean propertyChanged = chatList.get(position-1).getType() == 1001; 	//属性消息
			    boolean isSameDirection = msg.getDirection().equals(chatList.get(position - 1).getDirection());  //发送方向一致
			    if((thisdate - predate < DATE_MERGE_THRESHOLD) && preId.equals(msg.getFromId())
			    		&& !(msg.getChat_type().equals("pubaccountchat")) && !propertyChanged && isSameDirection) {
			    	return true;
			    }
			}
		}
		return false;
	}
	
	/**
	 * True means a new sender block starts. Group chats need a different oppoId. Other chats need
	 * a different fromId and a different direction. In both cases the predecessor must not be type
	 * 1001.
	 */
	private boolean isDifferentMsg(int position, String thisId) {
		if(position > 0)
		{
			YYMessage msg = chatList.get(position);
			if(msg.getChat_type().equals("groupchat"))
			{
				String preId = chatList.get(position-1).getOppoId();
				boolean propertyChanged = chatList.get(position-1).getType() == 1001; 	//属性消息
				if(!thisId.equals(preId) && !propertyChanged)
				{
					return true;
				}
			} else
			{
				String preId = chatList.get(position-1).getFromId();
			    boolean propertyChanged = chatList.get(position-1).getType() == 1001; 	//属性消息
			    boolean isSameDirection = msg.getDirection().equals(chatList.get(position - 1).getDirection());  //发送方向一致
				if(!msg.getFromId().equals(preId) && !propertyChanged && !isSameDirection)
				{
					return true;
				}
			}
		}
		return false;
	}

	public void setChatAdapterOpertionListener(ChatAdapterOpertionListener chatAdapterOpertionListener) {
		this.chatAdapterOpertionListener = chatAdapterOpertionListener;
	}
	
    private BitmapCacheManager avatarBitmapCacheManager;
	
	/**
	 * Receives the _id of a message whose resend button was tapped.
	 */
	public static interface ChatAdapterOpertionListener {
		
		public void resendMessage(int _id);
		
	}
}
