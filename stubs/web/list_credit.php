<!DOCTYPE html>
<html><head><meta charset="utf-8"><title>应用列表</title></head>
<body>
<!-- Stand-in game-centre list page: each app's button shows the state that the app reports through
     prompt(); a tap on the name opens the detail page. -->
<ul id="apps">
  <li data-pname="com.example.game"><a href="#" onclick="return detail(1)">示例游戏</a> <button>下载</button></li>
  <li data-pname="com.example.tool"><a href="#" onclick="return detail(2)">示例软件</a> <button>下载</button></li>
</ul>
<script>
var labels = {DEFAULT: "下载", CREATED: "待下载", DOWNLOADING: "暂停", PAUSE: "继续", DOWNLOADED: "安装", INSTALLED: "打开", INSTALLED_CREDIT: "已领取"};
function detail(id) {
  prompt(JSON.stringify({method: "detail", url: "http://ad.gamebox.360.cn/content.php?id=" + id}));
  return false;
}
window.clientAppStatusChange = function (states) {
  var items = document.querySelectorAll("#apps li");
  for (var i = 0; i < items.length; i++) {
    var state = states[items[i].getAttribute("data-pname")];
    if (state) items[i].querySelector("button").textContent = labels[state];
  }
};
window.getAppInfos = function () {
  window.clientAppStatusChange(JSON.parse(prompt(JSON.stringify({method: "appStatus"}))));
};
</script>
</body></html>
