/*
 * A labelled text-entry row built by inflating item_input_view into this view: a title, an
 * EditText, two right-side image buttons, a dial text and a bottom divider. The constructor reads
 * styled attributes into fields, then initView finds the widgets and applies them. Later setters
 * update the stored field and the widget together. Typing passes through a TextWatcher that copies
 * the text into inputText and inherited text fields, then on to OnTextChangeListener. Focus
 * changes report non-empty text to OnTextInputListener, and image taps are routed by view id to
 * their own listeners.
 */
package com.elneto.esh.view.form;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.elneto.esh.R;

public class ItemInputView extends BaseView implements View.OnClickListener{

	private OnTextInputListener textInputListener;
	private OnTextChangeListener textChangeListener;
	private OnTextLengthChangeListener textLengthChangeListener;
	private OnRightViewClickListener rightViewClickListener;
	private OnRightLeftViewClickListener rightLeftViewClickListener;

	/**
	 * Sizes come from attributes in pixels, with 16 px as the default, and are divided by screen
	 * density before reaching setTextSize.
	 */
	private int titleSize, titleColor;
	private int inputSize, inputColor;
	private boolean showBottomLine;
	private boolean multipleInput;

	/**
	 * Supplies the density for the pixel conversion; for example, a 48 px size at density 3.0
	 * becomes 16.
	 */
	private DisplayMetrics metrics;
	private EditText editText;
	private TextView titleView;
	private ImageView rightImage;
	private ImageView rightLeftImage;
	private TextView dialView;
	private View bottomLine;

	private String hintText;
	/**
	 * Kept equal to the EditText text by the TextWatcher and by setInputText; getInputText returns
	 * it.
	 */
	private String inputText;
	private Context context;
	private int viewId;

	private String showType;

	public String getShowType() {
		return showType;
	}

	public void setShowType(String showType) {
		this.showType = showType;
	}


	/**
	 * Both images register this view as their click listener in initView, so the view id decides
	 * which callback runs. An unset listener makes the tap do nothing.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.rightImage:
				if(rightViewClickListener!=null){
					rightViewClickListener.onRightViewClick();
				}
				break;
			case R.id.rightLeftImage:
				if(rightLeftViewClickListener!=null){
					rightLeftViewClickListener.onRightLeftViewClick();
				}
				break;
		}
	}

	public interface OnRightViewClickListener{
		void onRightViewClick();
	}

	public interface OnRightLeftViewClickListener{
		void onRightLeftViewClick();
	}

	public void setOnRightViewClickListener(OnRightViewClickListener rightViewClickListener) {
		this.rightViewClickListener = rightViewClickListener;
	}
	public void setOnRightLeftViewClickListener(OnRightLeftViewClickListener rightLeftViewClickListener) {
		this.rightLeftViewClickListener = rightLeftViewClickListener;
	}

	/**
	 * rightImage is assigned during construction, so the null check only covers calls made before
	 * initView.
	 */
	public void setShowRightView(boolean show){
		if(rightImage!=null){
			if(show){
				rightImage.setVisibility(VISIBLE);
			}else{
				rightImage.setVisibility(GONE);
			}
		}
	}
	public void setShowRightLeftView(boolean show){
		if(rightLeftImage!=null){
			if(show){
				rightLeftImage.setVisibility(VISIBLE);
			}else{
				rightLeftImage.setVisibility(GONE);
			}
		}
	}

	/**
	 * Only positive resource ids are applied; 0 or a negative value leaves the current image in
	 * place.
	 */
	public void setRightLeftImageSrc(int rightLeftImageSrc) {
		if(rightLeftImageSrc>0){
			rightLeftImage.setImageResource(rightLeftImageSrc);
		}
	}

	public void setRightImageSrc(int rightImageSrc) {
		if(rightImageSrc>0){
			rightImage.setImageResource(rightImageSrc);
		}
	}

	public interface OnTextChangeListener{
		void onTextChanged2(String editable);
	}
	/**
	 * Called on both gaining and losing focus, and only when the field holds text.
	 */
	public interface OnTextInputListener{
		void onTextInput(String lastText,boolean hasFoucus);
	}
	public interface OnTextLengthChangeListener{
	}

	public void setOnTextChangeListener(OnTextChangeListener textChangeListener) {
		this.textChangeListener = textChangeListener;
	}

	public void setOnTextInputListener(OnTextInputListener textInputListener) {
		this.textInputListener = textInputListener;
	}

	public void setOnTextLengthChangeListener(OnTextLengthChangeListener textLengthChangeListener) {
		this.textLengthChangeListener = textLengthChangeListener;
	}
	
	private final int defaultLength = 30;
	public ItemInputView(Context context) {
		this(context,null);
	}
	public String getInputText() {
		return inputText;
	}
	public ItemInputView(Context context, AttributeSet attrs) {
		this(context, attrs,0);
	}
	/**
	 * Reads the ItemInputView styleable with defStyle as the default style attribute, and recycles
	 * the TypedArray once every read is done. initView is called last because it applies the
	 * fields read here; itemTitle and inputType are inherited fields.
	 */
	public ItemInputView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		metrics = getResources().getDisplayMetrics();
		this.context=context;
		TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ItemInputView, defStyle, 0);
		itemTitle = typedArray.getString(R.styleable.ItemInputView_ItemInputView_title_text);
		titleSize = typedArray.getDimensionPixelSize(R.styleable.ItemInputView_ItemInputView_title_size, 16);
		titleColor = typedArray.getColor(R.styleable.ItemInputView_ItemInputView_title_color, Color.BLACK);
		// Falls back to plain text input when the attribute is absent.
		inputType = typedArray.getInteger(R.styleable.ItemInputView_ItemInputView_inputType, InputType.TYPE_CLASS_TEXT);
		inputText = typedArray.getString(R.styleable.ItemInputView_ItemInputView_input_text);
		inputSize = typedArray.getDimensionPixelSize(R.styleable.ItemInputView_ItemInputView_input_size, 16);
		inputColor = typedArray.getColor(R.styleable.ItemInputView_ItemInputView_input_color, Color.BLACK);
		hintText = typedArray.getString(R.styleable.ItemInputView_ItemInputView_hintText);
		multipleInput = typedArray.getBoolean(R.styleable.ItemInputView_ItemInputView_multipleInput, false);
		showBottomLine = typedArray.getBoolean(R.styleable.ItemInputView_ItemInputView_showBottomLine,false);
		typedArray.recycle();
		initView(context);
	}
	public void setViewID(int viewID){
		this.viewId=viewID;
	}
	private void initView(Context context) {
		LayoutInflater inflate = LayoutInflater.from(context);
		// attachToRoot is true, so the layout's children are added to this view and rootView is
		// this view itself.
		View rootView = inflate.inflate(R.layout.item_input_view, this, true);
		titleView = (TextView) rootView.findViewById(R.id.titleView);
		editText = (EditText) rootView.findViewById(R.id.editText);

		dialView=(TextView)rootView.findViewById(R.id.dialView);
		// Asks for focus as soon as the row is built.
		editText.requestFocus();
		editText.setFocusableInTouchMode(true);
		editText.setFocusable(true);
		editText.setCursorVisible(true);

		// Superseded by the setInputType(inputType) call further down, which sets the final type.
		editText.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
		bottomLine = rootView.findViewById(R.id.bottomLine);

		rightImage = (ImageView) rootView.findViewById(R.id.rightImage);
		rightLeftImage = (ImageView) rootView.findViewById(R.id.rightLeftImage);

		rightImage.setOnClickListener(this);
		rightLeftImage.setOnClickListener(this);

		bottomLine.setVisibility(showBottomLine ? VISIBLE : GONE);
		titleView.setTextColor(titleColor);
		// Converts the pixel size to the unit setTextSize expects; for example, 32 px at density
		// 2.0 gives 16.
		titleView.setTextSize(titleSize / metrics.density);
		titleView.setText(itemTitle);
		editText.setHint(hintText);
		editText.setTextColor(inputColor);
		editText.setTextSize(inputSize / metrics.density);
		editText.setInputType(inputType);
		editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// The text is read when the event fires, so an empty field never reaches the
				// listener.
				if(textInputListener!=null&&!TextUtils.isEmpty(editText.getText().toString())){
					textInputListener.onTextInput(editText.getText().toString(),hasFocus);
				}

			}
		});
		editText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Mirrors every edit into inputText and the inherited currentText, lastText and
				// submitText, so all four hold the same string after each change.
				inputText=s.toString();
				currentText = s.toString();
				lastText = s.toString();
				submitText = s.toString(); // what the form submits is what was typed
				if(textChangeListener!=null){
					String name = s != null ? s.toString() : "";
					textChangeListener.onTextChanged2(name);
				}
			}
		});

	}
	/**
	 * Also updates the field, so the field and the EditText stay in step.
	 */
	@Override
	public void setInputType(int type){
		this.inputType=type;
		editText.setInputType(type);
	}

	public void setInputHintText(String hintText) {
		this.hintText=hintText;
		editText.setHint(hintText);
	}
	/**
	 * Replaces any filters already on the EditText with one length limit; for example, 11 stops
	 * input at 11 characters.
	 */
	public void setInputLength(int length){
		editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
	}
	public void setItemTitleColor(int titleColor) {
        this.titleColor=titleColor;
		titleView.setTextColor(titleColor);
	}
	/**
	 * Takes pixels, like the size attribute, and converts them by density.
	 */
	public void setItemTitleSize(int titleSize) {
		this.titleSize=titleSize;
		titleView.setTextSize(titleSize/metrics.density);
	}
	@Override
	public void setItemTitleText(String itemTitle) {
		this.itemTitle=itemTitle;
		titleView.setText(itemTitle);
	}
	public void setInputText(String inputText) {
		this.inputText=inputText;
		editText.setText(inputText);
	}
	public void setInputTextColor(int textColor) {
		this.inputColor=textColor;
		editText.setTextColor(textColor);
	}
	public void setInputTextSize(int textSize) {
		this.inputSize=textSize;
		editText.setTextSize(textSize/metrics.density);
	}
	public void setInputHintTextColor(int hintTextColor) {
		editText.setHintTextColor(hintTextColor);
	}
	/**
	 * True gives three wrapping lines with no ellipsis; false gives one line cut with an ellipsis
	 * at the end.
	 */
	public void setMultipleInput(boolean multipleInput) {
		this.multipleInput=multipleInput;
		if(multipleInput){
			editText.setSingleLine(false);
			editText.setEllipsize(null);
			editText.setLines(3);
		}else {
			editText.setLines(1);
			editText.setSingleLine(true);
			editText.setEllipsize(TextUtils.TruncateAt.END);
		}
	}
	public void setDialText(String text){
		dialView.setText(text);
	}
	public void setShowBottomLine(boolean showBottomLine) {
		this.showBottomLine=showBottomLine;
		bottomLine.setVisibility(showBottomLine?VISIBLE:GONE);
	}
	
	/**
	 * Only the EditText is disabled; the right-side images still take clicks.
	 */
	public void setEnable(boolean edit){
		editText.setEnabled(edit);
	}
	/**
	 * Focus is requested even when false is passed, in which case the field cannot take it.
	 */
	public void setFocus(boolean focus){
		editText.setFocusable(focus);
		editText.requestFocus();
	}
	/**
	 * The index must lie within the current text length, because EditText.setSelection throws
	 * otherwise.
	 */
	public void setSelection(int selection){
		if(editText!=null){
			editText.setSelection(selection);
		}
	}
}
